/*
 * Wraps one file, given as a directory and a name, as either a line reader or a writer in a given
 * character set, plus static helpers that delete, move, test or read whole files through IFFile.
 * The constructor fixes the direction once: only the matching buffer is created, and the read and
 * write methods reject the other direction with an error message. IO failures are turned into
 * IFInnerException with text from MsgCommon. Callers must call close after writing, because the
 * last buffered text reaches the file only when close flushes it.
 */
package interf.common.util;

import interf.exception.IFInnerException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class TextFile extends IFFile {
    /** 出力バッファ */
    private BufferedWriter outBuffer = null;
    /** 入力バッファ */
    private BufferedReader inBuffer = null;

    /**
     * コンストラクタ。
     * @param filePath ファイルパス
     * @param fileName ファイル名
     * @param charsetName 文字コード
     * @param isWrite true:Write false:Read
     * @throws IFInnerException 内部例外
     */
    public TextFile(String filePath, String fileName, String charsetName, Boolean isWrite) throws IFInnerException {
        super(filePath, fileName);
        try {
            // isWrite is a Boolean and is unboxed here, so a null value throws
            // NullPointerException instead of choosing a direction.
            if (isWrite) {
                outBuffer = new BufferedWriter(new OutputStreamWriter(getOutputStream(), charsetName));
            } else {
                inBuffer = new BufferedReader(new InputStreamReader(getInputStream(), charsetName));
            }
        } catch (IOException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0010("ファイル生成"), e);
        }
    }

    /**
     * データを一行読み込む。
     * @return データ
     * @throws IFInnerException 内部例外
     */
    public String readLine() throws IFInnerException {
        try {
            if (inBuffer == null) {
                throw new IFInnerException(MsgCommon.getErrorMessage0002("データの読み込む"));
            }
            // BufferedReader returns null at end of file, so a read loop stops on null.
            return inBuffer.readLine();
        } catch (IOException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0010("データの読み込む"), e);
        }
    }

    /**
     * データを一行書き込みする。
     * @param fileData データ
     * @throws IFInnerException 内部例外
     */
    public void writeLine(String fileData) throws IFInnerException {
        // Writes the text with an empty separator, then the platform line separator through
        // newLine; on a file opened for reading, write throws first, so newLine is never reached.
        write(fileData, "");
        try {
            outBuffer.newLine();
        } catch (IOException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0010("データの書き込む"), e);
        }
    }

    /**
     * データを書き込みする。
     * @param fileData データ
     * @param lineSeparator 改行コード
     * @throws IFInnerException 内部例外
     */
    public void write(String fileData, String lineSeparator) throws IFInnerException {
        try {
            if (outBuffer == null) {
                throw new IFInnerException(MsgCommon.getErrorMessage0002("データの書き込む"));
            }
            outBuffer.write(fileData);

            // The separator is appended only when CommonUtil.isEmpty reports it non-empty, which
            // is how writeLine avoids a separator here and adds its own line break instead.
            if (!CommonUtil.isEmpty(lineSeparator)) {
                outBuffer.write(lineSeparator);
            }
        } catch (IOException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0010("データの書き込む"), e);
        }
    }

    /**
     * ファイルをクローズする。
     * @throws IFInnerException 内部例外
     */
    public void close() throws IFInnerException {
        if (inBuffer != null) {
            try {
                inBuffer.close();
            } catch (IOException e) {
                throw new IFInnerException(MsgCommon.getErrorMessage0010("ファイルクローズ"), e);
            }
        }

        if (outBuffer != null) {
            try {
                // Flushing before close pushes the rest of the buffer into the file before the
                // stream is released.
                outBuffer.flush();
                outBuffer.close();
            } catch (IOException e) {
                throw new IFInnerException(MsgCommon.getErrorMessage0010("ファイルクローズ"), e);
            }
        }
    }

    /**
     * ファイルを削除する。
     * @param filePath ファイルパス
     * @param fileName ファイル名
     * @throws IFInnerException 内部例外
     */
    public static void deleteFile(String filePath, String fileName) throws IFInnerException {
        IFFile ifFile = new IFFile(filePath, fileName);
        // A file that does not exist is skipped without error; a failed delete is rethrown as a
        // new IFInnerException with the same message, without the original exception as cause.
        if (ifFile.existsFile()) {
            try {
                ifFile.deleteFile();
            } catch (IFInnerException e) {
                throw new IFInnerException(e.getMessage(), "throw");
            }
        }
    }

    /**
     * ファイルを移動する。
     * @param fromPath 移動元のファイルパス
     * @param fromName 移動元のファイル名
     * @param toPath 移動先のファイルパス
     * @param toName 移動先のファイル名
     * @throws IFInnerException 内部例外
     */
    public static void moveFile(String fromPath, String fromName, String toPath, String toName)
             throws IFInnerException {
        IFFile fromFile = new IFFile(fromPath, fromName);
        // renameTo reports failure by returning false rather than throwing, so a false result
        // becomes error 0011 naming the source path and name with the move label.
        boolean bFlag = fromFile.renameTo(toPath, toName);
        if (!bFlag) {
            throw new IFInnerException(
                MsgCommon.getErrorMessage0011(new StringBuilder().append("移動元ファイルパス:")
                    .append(fromPath).append("移動元ファイル名").append(":")
                    .append(fromName).toString(), "移動"), "throw");
        }
    }

    /**
     * ファイルの内容を取得する。
     * @param filePath ファイルのパス
     * @param fileName ファイル名
     * @param encode 文字コード
     * @param map 置換リスト
     * @return ファイルの内容の文字列
     * @throws IFInnerException 内部例外
     */
    public static String getFileContent(String filePath, String fileName, String encode, Map<String, String> map) throws IFInnerException {
        InputStream inputStream = null;
        try {
            inputStream = new IFFile(filePath, fileName).getInputStream();
            String strFileContents = IOUtils.toString(inputStream, encode);
            // A null map means no replacement, and the text comes back exactly as read.
            if (null == map) return strFileContents;

            //置換処理（置換後の文字列は再検索しない）
            StringBuilder sb = new StringBuilder(strFileContents);

            for (Map.Entry<String, String> entry : map.entrySet()) {
                int i = 0;
                // Within one key the search resumes after the inserted value, so replaced text is
                // not searched again: "aXa" with "a" to "ab" becomes "abXa" at i=0, resumes at 2,
                // matches at 3, gives "abXab" and stops at 5; entries later in the map's iteration
                // order do search text inserted by earlier entries.
                while ((i = sb.indexOf(entry.getKey(), i)) > -1) {
                    sb.replace(i, i + entry.getKey().length(), entry.getValue());
                    i += entry.getValue().length();
                }
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before its parent IOException, so a missing file
            // gives error 0011 with the read label, while other read errors give 0010 with the
            // cause kept.
            throw new IFInnerException(MsgCommon.getErrorMessage0011(getErrFileInfo(filePath, fileName), "取得"));
        } catch (IOException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0010(getErrFileInfo(filePath, fileName)), e);
        } finally {
            try {
                // A close failure is only logged, so it does not replace the returned content or
                // an exception already on its way out.
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                Logger.warn(MsgCommon.getErrorMessage0010(getErrFileInfo(filePath, fileName)), e);
            }
        }
    }

    /**
     * ファイルの存在チェック
     * @param filePath ファイルのパス
     * @param fileName ファイル名
     * @return true/False
     */
    public static boolean existsFile(String filePath, String fileName) {
        IFFile file = new IFFile(filePath, fileName);
        return file.existsFile();
    }

    /**
     * エラーファイル情報取得
     * @param filePath ファイルのパス
     * @param fileName ファイル名
     * @return ファイル情報
     */
    private static String getErrFileInfo(String filePath, String fileName) {
        // Builds the location text used in error messages, e.g. path "/data" and name "a.txt" give
        // "ファイルパス:/data,ファイル名:a.txt".
        StringBuffer strErrFileInfo = new StringBuffer();
        strErrFileInfo.append("ファイルパス");
        strErrFileInfo.append(":");
        strErrFileInfo.append(filePath);
        strErrFileInfo.append(",");
        strErrFileInfo.append("ファイル名");
        strErrFileInfo.append(":");
        strErrFileInfo.append(fileName);
        return strErrFileInfo.toString();
    }
}
