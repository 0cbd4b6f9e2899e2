/*
 * Sends one mail per row of a transfer's work data, filling each message from the mail-mapping
 * master. serviceLogic opens the work result set, loads the mappings, sends every row and only
 * then marks the history record processed; the result set is closed in every case. Each mapping
 * copies one result column into a MailInfo field by name, except that binary columns become the
 * attachment. The attachment compression indicator comes from a condition master entry that is
 * read once per send.
 */
package interf.service.control;

import interf.common.constant.CommonConst;
import interf.common.constant.EnumConst;
import interf.common.service.IMail;
import interf.common.util.CommonUtil;
import interf.common.util.IFResultSet;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFMCondMapper;
import interf.dataaccess.IFMMailMappingMapper;
import interf.domain.IFMCond;
import interf.domain.IFMMailMapping;
import interf.domain.IFTHistoryMng;
import interf.domain.MailInfo;
import interf.domain.MasterIndentify;
import interf.exception.IFInnerException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class MailController extends BaseServiceController {

	@Autowired
	private IFMCondMapper ifmCondMapper;

	@Autowired
	private IFMMailMappingMapper ifmMailMappingMapper = null;
	@Autowired
	private IMail mailInterface = null;

	/**
	 * While false, sendMail reads no rows and sends nothing, yet serviceLogic still marks the
	 * history record processed.
	 */
	private boolean isSendMail = false;

	public void setIsSendMail(boolean isSendMail) {
		this.isSendMail = isSendMail;
	}

	/**
	 * Builds the error text from the fully qualified MailInfo class name, a dot and the output
	 * field name, passed together with the input column name.
	 */
	private String getErrMsg(String strOutColumn, String strInColumn) {
		StringBuffer msgBuffer = new StringBuffer();
		msgBuffer.append(MailInfo.class.getName());
		msgBuffer.append(".");
		msgBuffer.append(strOutColumn);
		return MsgCommon.getErrorMessage0014(msgBuffer.toString(), strInColumn);
	}

	/**
	 * メールデータを取得
	 * 
	 * @param iftHistoryMng
	 * @return
	 * @throws IFInnerException
	 */
	private List<IFMMailMapping> getIFMMailMappingList(IFTHistoryMng iftHistoryMng) throws IFInnerException {

		MasterIndentify masterIndentify = getMasterIndentify(iftHistoryMng);

		List<IFMMailMapping> lstIFMMailMapping = ifmMailMappingMapper.getListByMasterIndentify(masterIndentify);

		// A null or empty list raises error 0003 with the master keys.
		if (lstIFMMailMapping != null && lstIFMMailMapping.size() > 0)
			return lstIFMMailMapping;

		throw new IFInnerException(MsgCommon.getErrorMessage0003("メールマッピングマスタ", masterIndentify.toString()));
	}

	/**
	 * メール送信
	 * 
	 * @param lstIFMMailMapping
	 * @param resultSet
	 * @throws IFInnerException
	 */
	private void sendMail(List<IFMMailMapping> lstIFMMailMapping, IFResultSet resultSet) throws IFInnerException {

		if (isSendMail) {
			// Read once before the row loop. A missing entry or a blank value falls back to the
			// uncompressed indicator for every message.
			IFMCond ifmCond = ifmCondMapper.getByPK("MAIL_ATTACH_FILE_COMPRESSION_IND");

			MailInfo mailInfo = null;

			while (resultSet.next()) {
				// A new MailInfo is made per row, so no value carries over from one row to the
				// next.
				mailInfo = new MailInfo();

				// 圧縮標識を設定する
				if (ifmCond != null && StringUtils.isNotBlank(ifmCond.getCondValue()))
					mailInfo.setCompressionInd(ifmCond.getCondValue());
				else
					mailInfo.setCompressionInd(CommonConst.COMPRESSION_IND_UN);

				for (IFMMailMapping ifmMail : lstIFMMailMapping) {
					try {

						// 添付ファイルを設定する
						if (resultSet.getObject(ifmMail.getInColumn()) instanceof Blob) {
							Blob blob = (Blob) resultSet.getObject(ifmMail.getInColumn());
							try (InputStream in = blob.getBinaryStream()) {
								mailInfo.setAttachFile(IOUtils.toByteArray(in));
							}
							blob.free();
							continue;
						}

						// The value is passed to a helper with the mapping's output column as the
						// MailInfo field name.
						CommonUtil.setFieldValueByName(mailInfo, ifmMail.getOutColumn(),
								resultSet.getObject(ifmMail.getInColumn()));
					} catch (IOException e) {
						String errMsg = getErrMsg(ifmMail.getOutColumn(), ifmMail.getInColumn());
						throw new IFInnerException(errMsg, e);
					} catch (SQLException e) {
						String errMsg = getErrMsg(ifmMail.getOutColumn(), ifmMail.getInColumn());
						throw new IFInnerException(errMsg, e);
					}
				}
				// Sent inside the loop, so rows before a failing row have already been mailed when
				// an error is raised.
				mailInterface.sendMail(mailInfo);
			}
		}

	}

	@Override
	protected void serviceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {
		IFResultSet ifResultSet = null;
		try {
			ifResultSet = getIFTWorkResultSet(iftHistoryMng);

			List<IFMMailMapping> lstIFMMailMapping = getIFMMailMappingList(iftHistoryMng);

			sendMail(lstIFMMailMapping, ifResultSet);

			// Reached only when every row was handled without error.
			super.updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(), EnumConst.PROCESS_STATUS.PROCESSED);

		} finally {
			if (ifResultSet != null)
				ifResultSet.close();
		}
	}

}
