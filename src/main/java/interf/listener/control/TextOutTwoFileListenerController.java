/*
 * Extends text move and delete so they also act on a second file, whose TEXT master is found
 * through the configured other node and process ID. During a move, each file is handled on its
 * own: if its work file exists and is empty and its flag is set, it is deleted; otherwise it is
 * moved. A delete removes both work files without checking them.
 */
package interf.listener.control;

import interf.common.util.TextFile;
import interf.domain.IFMText;
import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;

import java.io.File;

public class TextOutTwoFileListenerController extends TextOutListenerController {
	
	/**
	 * These form the lookup key for the second file's master; if no row matches, getTextMaster
	 * throws after the first file has already been moved or deleted.
	 */
	private String anotherProcessId = null;
	private String anotherReqToNode = null;
	
	/**
	 * Both default to true, so an existing zero-byte work file is deleted rather than delivered.
	 */
	private boolean zeroFileDeleteFirstFile = true;
	private boolean zeroFileDeleteSecondFile = true;

	@Override
	protected void textOutMove(IFMText ifmText) throws IFInnerException {
		// Only this first file uses the file-name override from the history record; the second
		// file takes its name from its own master.
		File f = new File(ifmText.getFileWorkPath(), ifmText.getFileName());
		if(f.exists() 
				&& f.length() == 0
				&& getZeroFileDeleteFirstFile()){
			super.textOutDelete(ifmText);
		}else{
			super.textOutMove(ifmText);
		}
		// A new record carrying only the node and process ID is enough, because getTextMaster
		// reads just those two fields.
		IFTHistoryMng mng = new IFTHistoryMng();
		mng.setReqToNode(getAnotherReqToNode());
		mng.setProcessId(getAnotherProcessId());
		IFMText anotherIFMText = getTextMaster(mng);
		
		f = new File(anotherIFMText.getFileWorkPath(), anotherIFMText.getFileName());
		if(f.exists() 
				&& f.length() == 0
				&& getZeroFileDeleteSecondFile()){
			// 削除
			TextFile.deleteFile(anotherIFMText.getFileWorkPath(), anotherIFMText.getFileName());
		}else{
			// 移動
			TextFile.moveFile(anotherIFMText.getFileWorkPath(), anotherIFMText.getFileName(), anotherIFMText.getFilePath(), anotherIFMText.getFileName());
		}
		
	}

	@Override
	protected void textOutDelete(IFMText ifmText) throws IFInnerException {
		super.textOutDelete(ifmText);
		
		// もう一方のファイル
		IFTHistoryMng mng = new IFTHistoryMng();
		mng.setReqToNode(getAnotherReqToNode());
		mng.setProcessId(getAnotherProcessId());
		IFMText anotherIFMText = getTextMaster(mng);
		
		// 削除
		TextFile.deleteFile(anotherIFMText.getFileWorkPath(), anotherIFMText.getFileName());
	}

	protected String getAnotherProcessId() {
		return anotherProcessId;
	}

	public void setAnotherProcessId(String anotherProcessId) {
		this.anotherProcessId = anotherProcessId;
	}

	protected String getAnotherReqToNode() {
		return anotherReqToNode;
	}

	public void setAnotherReqToNode(String anotherReqToNode) {
		this.anotherReqToNode = anotherReqToNode;
	}

	protected boolean getZeroFileDeleteFirstFile() {
		return zeroFileDeleteFirstFile;
	}

	public void setZeroFileDeleteFirstFile(boolean zeroFileDeleteFirstFile) {
		this.zeroFileDeleteFirstFile = zeroFileDeleteFirstFile;
	}

	protected boolean getZeroFileDeleteSecondFile() {
		return zeroFileDeleteSecondFile;
	}

	public void setZeroFileDeleteSecondFile(boolean zeroFileDeleteSecondFile) {
		this.zeroFileDeleteSecondFile = zeroFileDeleteSecondFile;
	}

}
