/*
 * Lists a directory, optionally filtered by a full-name regex, sorts the entries with a commons-io
 * name comparator, and returns the first entry that is an existing regular file, wrapped in
 * IFFile. getFirstFile drives the chain getFiles, sortFiles and getFirst, and returns null when
 * nothing qualifies.
 */
package interf.common.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.commons.io.comparator.NameFileComparator;
import org.apache.commons.io.filefilter.RegexFileFilter;

/**
 * IFと同じフォルダにあるファイルを取得する共通クラス。<BR>
 */
public class IFDirectory {
    /**
     * 取得するファイルのソート方法
     */
    static public enum Sort{
        /**
         * Each constant wraps a NameFileComparator: case-sensitive, case-insensitive, or following
         * the operating system's case rule, with REVERSE variants sorting in descending order.
         */
        NAME_COMPARATOR(NameFileComparator.NAME_COMPARATOR),
        NAME_REVERSE(NameFileComparator.NAME_REVERSE),
        NAME_INSENSITIVE_COMPARATOR(NameFileComparator.NAME_INSENSITIVE_COMPARATOR),
        NAME_INSENSITIVE_REVERSE(NameFileComparator.NAME_INSENSITIVE_REVERSE),
        NAME_SYSTEM_COMPARATOR(NameFileComparator.NAME_SYSTEM_COMPARATOR),
        NAME_SYSTEM_REVERSE(NameFileComparator.NAME_SYSTEM_REVERSE);

        private Comparator<File> comparator;
        private Sort(Comparator<File> comparator) {
            this.comparator = comparator;
        }

        public Comparator<File> getComparator() {
            return comparator;
        }
    }

    /**
     * デフォルトのソート方法
     */
    private static final Sort DEFAULT_SORT = Sort.NAME_INSENSITIVE_COMPARATOR;

    // 扱うファイル
    private File file = null;

    /**
     * Kept private, so an instance always has a directory path.
     */
    @Deprecated
    @SuppressWarnings("unused")
    private IFDirectory() {
    }

    /**
     * コンストラクタ
     *
     * @param filePath ディレクトリのパス
     */
    public IFDirectory(String filePath) {
        file = new File(filePath);
    }
    /**
     * フォルダにあるファイルを取得
     *
     * @param fileNameRegex ファイル名の正規表現
     * @return IFFile 指定した正規表現にマッチする最初のファイル
     */
    public IFFile getFirstFile(String fileNameRegex) {
        // The default sort is case-insensitive ascending, so "a.csv" comes before "B.csv".
        return getFirstFile(fileNameRegex, DEFAULT_SORT);
    }

    /**
     * フォルダにあるファイルを取得
     *
     * @param fileNameRegex ファイル名の正規表現
     * @param sort ファイルのsort指定
     * @return IFFile 指定した正規表現にマッチする最初のファイル
     */
    public IFFile getFirstFile(String fileNameRegex, Sort sort) {

        //フォルダのファイル一覧を取得
        File[] files = getFiles(fileNameRegex);
        // listFiles returns null when the path is not a directory or cannot be read; both that and
        // an empty listing yield null.
        if (files == null || files.length == 0) {
            //ファイルがない時は、nullを返す
            return null;
        }

        //ファイルをソートする
        sortFiles(files, sort);

        //最初のファイルを取得する
        File file = getFirst(files);

        //ファイルがない時は、nullを返す
        if (file == null) {
            return null;
        }

        //IFFileオブジェクトを生成して返す
        return new IFFile(file);
    }


    /**
     * ファイル一覧を取得
     * 
     * @param fileNameRegex ファイル名フィルタ文字列
     * @return ファイル配列
     */
    private File[] getFiles(String fileNameRegex) {
        // A null or empty regex lists every entry, including subdirectories, which getFirst later
        // skips.
        if (fileNameRegex == null || fileNameRegex.isEmpty()) {
            return file.listFiles();
        }

        //ファイル名のフィルタを作成
        FilenameFilter filter = getFilenameFileter(fileNameRegex);

        //フォルダのファイル一覧を取得
        return file.listFiles(filter);
    }

    /**
     * ファイル名のフィルタを返す
     * 
     * @param fileNameRegex ファイル名のフィルタの文字列(正規表現)
     * @return FilenameFilter フィルタ
     */
    private FilenameFilter getFilenameFileter(String fileNameRegex) {
        // The regex must match the whole file name; for example, "data.*\\.csv" matches
        // "data1.csv", but "data" does not.
        return new RegexFileFilter(fileNameRegex);
    }

    /**
     * ファイルをソートする
     * 
     * @param files ファイル配列
     * @param sort ソートの種類
     */
    private void sortFiles(File[] files, Sort sort) {
        if (files == null) {
            return;
        }

        // Sorts the array in place, and sort must not be null.
        Arrays.sort(files, sort.getComparator());
    }

    /**
     * 一覧にある最初のファイルを返す
     * 
     * @param files ファイル配列
     * @return 一覧にある最初のファイル
     */
    private File getFirst(File[] files) {
        for (File file: files) {
            // Skips directories and any entry removed after the listing was taken.
            if (file.exists() && file.isFile()) {
                return file;
            }
        }

        return null;
    }
}
