package interf.domain;

import interf.common.util.CommonUtil;

/**
 * InterLink Text Maping Extend[IFMTextMappingExt]
 *
 */
public class IFMTextMappingExt extends IFMTextMapping{
	
	/** 埋文字区分(実際ファイルエンコード用) */
	private String paddingCharName = "";
	
	/**
	 * 埋文字区分(実際ファイルエンコード用)を取得します。<br>
	 *
	 * @return 埋文字区分(実際ファイルエンコード用)
	 */
	public String getPaddingCharName() {
		return paddingCharName;
	}

	/**
	 * 埋文字区分(実際ファイルエンコード用)を設定します。<br>
	 *
	 * @param paddingCharName 埋文字区分(実際ファイルエンコード用)
	 */
	public void setPaddingCharName(String paddingCharName) {
		// Stores the CommonUtil.decode result, not the argument. The inherited paddingCharInd is
		// left unchanged.
		this.paddingCharName = CommonUtil.decode(paddingCharName);
	}
	
}
