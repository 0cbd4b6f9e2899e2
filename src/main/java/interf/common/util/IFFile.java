/*
 * Wraps a java.io.File and exposes its existence, size, path, name, full byte content, deletion
 * and replace-style move. Failed deletes and reads are converted into IFInnerException with
 * MsgCommon messages, while renameTo reports failure as false. The stream getters open new streams
 * that the caller must close.
 */
package interf.common.util;

import interf.exception.IFInnerException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.springframework.util.FileCopyUtils;

/**
 * Fileのラッパー。<BR>
 */
public class IFFile {
    private File file = null;

    /**
     * コンストラクタ
     *
     * @param filePath ファイルパス
     * @param fileName ファイル名
     */
    public IFFile(String filePath, String fileName) {
        file = new File(filePath, fileName);
    }

    /**
     * コンストラクタ
     */
    public IFFile(File file) {
        this.file = file;
    }

    /**
     * 出力ストリームを返す
     * 
     * @return 出力ストリーム
     * @throws FileNotFoundException ファイルが存在しない
     */
    protected OutputStream getOutputStream() throws FileNotFoundException {
        // FileOutputStream creates the file or truncates an existing one.
        return new FileOutputStream(file);
    }

    /**
     * 入力ストリームを返す
     * 
     * @return 入力ストリーム
     * @throws FileNotFoundException ファイルが存在しない
     */
    protected InputStream getInputStream() throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * 存在チェック
     * @return ファイルが存在する場合はtrue、ない場合はfalse。
     */
    public boolean existsFile() {
        return file.exists();
    }

    /**
     * ファイルの削除
     * 
     * @throws IFInnerException 例外
     */
    public void deleteFile() throws IFInnerException {
        // File.delete reports failure by returning false, which includes the case where the file
        // does not exist, so a missing file also raises an exception here.
        if (!file.delete()) {
            throw new IFInnerException(MsgCommon.getErrorMessage0011("ファイルパス:" + getFilePath(), "削除"));
        }
    }

    /**
     * ファイルサイズを返す
     * @return ファイルサイズ
     */
    public long getFileSize() {
        // Returns 0 for a file that does not exist.
        return file.length();
    }

    /**
     * ファイルパス
     * @return ファイルパス
     */
    public String getFilePath() {
        return file.getPath();
    }

    /**
     * ファイル名を返す
     * @return ファイル名
     */
    public String getFileName() {
        return file.getName();
    }

    /**
     * ファイルを返す
     * @return ファイル
     */
    public File getFile() {
        return file;
    }

    /**
     * ファイルのバイト配列を返す
     * @return ファイルのバイト配列
     * @throws IFInnerException ファイルの存在チェックに失敗した場合など
     */
    public byte[] getFileByte() throws IFInnerException {
        try {
            // Reads the whole file into memory. FileNotFoundException is caught first because it
            // is a subclass of IOException.
            return FileCopyUtils.copyToByteArray(file);
        }
        catch (FileNotFoundException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0001("ファイル"), e);
        }
        catch (IOException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0010("データの読み込む"), e);
        }
    }

    /**
     * ファイル名を変更する
     *
     * @param toPath 移動先のパス
     * @param toName 移動後のファイル名
     * @return 移動に成功した場合はtrue、失敗した場合はfalse
     */
    protected boolean renameTo(String toPath, String toName) {
        boolean bFlag = true;
        File toFile = new File(toPath, toName);
        // An existing target is deleted first. If that deletion fails, the rename is not attempted
        // and false is returned. The deletion is not undone if the rename then fails.
        if (toFile.exists()) {
            // 移動先にファイルがある場合は、削除してから移動する
            bFlag = toFile.delete();
        }

        if (bFlag) {
            // File.renameTo is platform-dependent and may fail across file systems, reporting this
            // only by returning false.
            bFlag = file.renameTo(toFile);
        }
        return bFlag;
    }
}
