/*
 * Holds one detail line of a delivery confirmation sheet (line number, delivery date, delivered
 * quantity), plus the two string codes used for the confirmed and unconfirmed marks; the accessors
 * store and return values without checking or converting them.
 */
package interf.domain;

import java.math.BigDecimal;

/**
 * 
 * 納品確認表・明細。
 * 会社、発注部門、店、商品、伝票区分、行No単位
 *
 */
public class DeliveryConfiremDetail {
	
	/** 区分：Mark（確：１、未確：２） */
	public static final String CONFIRM_MARK_EXPECTED = "1";						// 確
	public static final String CONFIRM_MARK_NOT_EXPECTED = "2";					// 未確
	
	/** 行№ */
	private int lineNo;
	
	/** 納品日付 */
    private String deliveryDate;
    
    /** 納品数量 */
    private BigDecimal deliveryVolume;

	public int getLineNo() {
		return lineNo;
	}

	public void setLineNo(int lineNo) {
		this.lineNo = lineNo;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * Returns null until a quantity is set, because the field has no initializer; the date field
	 * behaves the same way.
	 */
	public BigDecimal getDeliveryVolume() {
		return deliveryVolume;
	}

	public void setDeliveryVolume(BigDecimal deliveryVolume) {
		this.deliveryVolume = deliveryVolume;
	}

    
}
