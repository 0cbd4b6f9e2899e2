package interf.domain;

import java.math.BigDecimal;

/**
 * Unlike the other classes here, this one is not Serializable. Both fields stay null until set.
 */
public class Order {

    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String deliveryDate;

     /**
      *明細数量
	 */
    private BigDecimal orderVolume;

	/**
	 * @return deliveryDate deliveryDate。
	 */
	public String getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * @param deliveryDate deliveryDateを設定。
	 */
	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @return orderVolume orderVolume。
	 */
	public BigDecimal getOrderVolume() {
		return orderVolume;
	}

	/**
	 * @param orderVolume orderVolumeを設定。
	 */
	public void setOrderVolume(BigDecimal orderVolume) {
		this.orderVolume = orderVolume;
	}

}
