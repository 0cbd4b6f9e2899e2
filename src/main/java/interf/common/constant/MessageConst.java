/*
 * Holds fixed Japanese text fragments, each naming a table, field or processing step, that callers
 * pass into MsgCommon error-message builders to say what failed. ListCreatorReport passes
 * MESSAGE_CODE_0023 when PDF output fails and joins 0035 and 0070 with a dot for a column-position
 * mismatch. SendInterFax passes 0068 on fax failures. The numeric suffix of each constant is its
 * key, not its position in the list, so look a fragment up by name.
 */
package interf.common.constant;

/**
 * Declared final, with only static constants and a private constructor, so it serves purely as a
 * holder for static imports.
 */
public final class MessageConst {
    public static final String MESSAGE_CODE_0001 = "履歴管理情報";
    public static final String MESSAGE_CODE_0002 = "起動SP名";
    public static final String MESSAGE_CODE_0003 = "ストアド実行";
    public static final String MESSAGE_CODE_0004 = "削除";
    public static final String MESSAGE_CODE_0005 = "移動";
    public static final String MESSAGE_CODE_0006 = "外部連携マスタ";
    public static final String MESSAGE_CODE_0007 = "要求先ノードID";
    public static final String MESSAGE_CODE_0008 = "システム設定マスタ";
    public static final String MESSAGE_CODE_0009 = "バッチ終了処理";
    public static final String MESSAGE_CODE_0010 = "TEXTマスタ";
    public static final String MESSAGE_CODE_0011 = "削除処理ID";
    public static final String MESSAGE_CODE_0012 = "移動処理ID";
    public static final String MESSAGE_CODE_0013 = "同期メッセージ送信";
    public static final String MESSAGE_CODE_0014 = "非同期メッセージ送信";
    public static final String MESSAGE_CODE_0016 = "処理済";
    public static final String MESSAGE_CODE_0017 = "コード名称マスタにIF区分の表示値2(送信ビーンID)";
    /**
     * The 「」 brackets wrap the table name and then the field name, so one constant carries a
     * table-then-field label.
     */
    public static final String MESSAGE_CODE_0018 = "「履歴管理情報」の「処理ID」";
    public static final String MESSAGE_CODE_0019 = "「依頼」の「処理ID」";
    public static final String MESSAGE_CODE_0022 = "定義体マスタ";
    /**
     * ListCreatorReport passes this to MsgCommon.getErrorMessage0002 when the print connector
     * throws, so the message names the PDF step that failed.
     */
    public static final String MESSAGE_CODE_0023 = "PDFファイル作成";
    public static final String MESSAGE_CODE_0024 = "データの書き込む";
    public static final String MESSAGE_CODE_0025 = "データの読み込む";
    public static final String MESSAGE_CODE_0027 = "送信元メールアドレス取得";
    public static final String MESSAGE_CODE_0029 = "集約メール";
    public static final String MESSAGE_CODE_0030 = "バッチ処理単位リスト取得";
    public static final String MESSAGE_CODE_0031 = "レスポンス起動SP名";
    public static final String MESSAGE_CODE_0032 = "依頼送信";
    public static final String MESSAGE_CODE_0033 = "ファイルクローズ";
    public static final String MESSAGE_CODE_0034 = "ファイル生成";
    /**
     * ListCreatorReport appends this, a dot, then MESSAGE_CODE_0070 to name the mapping master's
     * column-position field when a row's mapping count disagrees with the last column position.
     */
    public static final String MESSAGE_CODE_0035 = "帳票マッピングマスタ";
    public static final String MESSAGE_CODE_0036 = "メールマッピングマスタ";
    public static final String MESSAGE_CODE_0037 = "FAXマッピングマスタ";
    public static final String MESSAGE_CODE_0039 = "汎用データ";
    public static final String MESSAGE_CODE_0040 = "結果通知処理";
    public static final String MESSAGE_CODE_0041 = "コード名称マスタ";
    public static final String MESSAGE_CODE_0042 = "メール送信";
    public static final String MESSAGE_CODE_0043 = "依頼リスナーコントローラー";
    public static final String MESSAGE_CODE_0044 = "結果リスナーコントローラー";
    public static final String MESSAGE_CODE_0045 = "ファイル";
    public static final String MESSAGE_CODE_0046 = "取得";
    public static final String MESSAGE_CODE_0047 = "汎用データ退避処理";
    public static final String MESSAGE_CODE_0048 = "IF履歴情報削除処理";
    public static final String MESSAGE_CODE_0049 = "テキストマスタ";
    public static final String MESSAGE_CODE_0050 = "テキストマッピングマスタ";
    /**
     * Ends in a full-width colon, so a row number can be appended directly after it.
     */
    public static final String MESSAGE_CODE_0051 = "行番号：";
    public static final String MESSAGE_CODE_0052 = "PADDING区分";
    public static final String MESSAGE_CODE_0053 = "バッチ処理";
    public static final String MESSAGE_CODE_0054 = "非同期メッセージ受信処理";
    public static final String MESSAGE_CODE_0055 = "IF側API";
    public static final String MESSAGE_CODE_0056 = "パラメータ値";
    public static final String MESSAGE_CODE_0057 = "オブジェクトクラス";
    public static final String MESSAGE_CODE_0058 = "テキストファイル";
    public static final String MESSAGE_CODE_0059 = "リスナー起動メイン処理";
    public static final String MESSAGE_CODE_0060 = "処理済(データ無し)";
    public static final String MESSAGE_CODE_0061 = "フィールド名";
    public static final String MESSAGE_CODE_0062 = "ストアド起動";
    public static final String MESSAGE_CODE_0063 = "文字コードよりデータ取得";
    public static final String MESSAGE_CODE_0064 = "ファイルパス";
    public static final String MESSAGE_CODE_0065 = "ファイル名";
    public static final String MESSAGE_CODE_0066 = "移動元ファイルパス";
    public static final String MESSAGE_CODE_0067 = "移動元ファイル名";
    /**
     * SendInterFax wraps every failure other than a negative send result with this label, covering
     * remote-call errors and any other exception.
     */
    public static final String MESSAGE_CODE_0068 = "FAX送信";
    public static final String MESSAGE_CODE_0069 = "桁数";
    public static final String MESSAGE_CODE_0070 = "カラム開始位置";
    public static final String MESSAGE_CODE_0071 = "バッチ起動処理";
    public static final String MESSAGE_CODE_0072 = "コード名称マスタに国番号の表示値1";
    public static final String MESSAGE_CODE_0073 = "バッチの履歴登録と自動発注処理";
    public static final String MESSAGE_CODE_0074 = "バッチの履歴登録処理";
    public static final String MESSAGE_CODE_0075 = "バッチの自動発注処理";
    
    /**
     * Private, so the holder cannot be instantiated and its members are reached statically.
     */
    private MessageConst() {
    }
}
