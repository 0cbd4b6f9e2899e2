/*
 * MyBatis mapper for lookups keyed by order number: the order itself, its version, confirm details
 * and count, and the next delivery version string.
 */
package interf.dataaccess;

import interf.domain.DeliveryConfiremDetail;
import interf.domain.Order;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DeliveryDateInMapper {

	public String getNextDeliveryVersion(String ordeNo);

	public int getConfirmCount(String ordeNo);

	public Order getOrder(String orderNo);

	public String findBySystemCompanyCdAndOrderNo(
			@Param("systemCompanyCode")String systemCompanyCode,
			@Param("orderNo")String orderNo);

	public List<DeliveryConfiremDetail> getDeliveryConfiremDetail(String orderNo);

	public String getOrderVersion(String orderNo);

}
