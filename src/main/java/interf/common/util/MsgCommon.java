/*
 * Turns fixed message keys into finished text through a Spring application context used as the
 * message source, filling numbered placeholders from the arguments. Each public accessor binds one
 * key and packs its arguments, then hands them to the private getMsg overloads, which all end in
 * the Object[] overload. That overload takes the context held by ApplicationConfig. When that
 * context is absent, it loads the message XML from the classpath itself, so messages can still be
 * produced without the shared context. The class holds no state of its own and needs no order of
 * calls.
 */
package interf.common.util;

import interf.common.config.ApplicationConfig;

import java.util.Locale;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Final with a private constructor, so it serves only as a holder of static accessors; each key
 * string below must match its entry in the message properties for the accessor that uses it to
 * find its text.
 */
public final class MsgCommon {

    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0001 */
    private static final String INFO_MESSAGE_0001 = "info_message_0001";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0002 */
    private static final String INFO_MESSAGE_0002 = "info_message_0002";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0003 */
    private static final String INFO_MESSAGE_0003 = "info_message_0003";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0004 */
    private static final String INFO_MESSAGE_0004 = "info_message_0004";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0005 */
    private static final String INFO_MESSAGE_0005 = "info_message_0005";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0006 */
    private static final String INFO_MESSAGE_0006 = "info_message_0006";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0007 */
    private static final String INFO_MESSAGE_0007 = "info_message_0007";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0008 */
    private static final String INFO_MESSAGE_0008 = "info_message_0008";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0009 */
    private static final String INFO_MESSAGE_0009 = "info_message_0009";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0010 */
    private static final String INFO_MESSAGE_0010 = "info_message_0010";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0011 */
    private static final String INFO_MESSAGE_0011 = "info_message_0011";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0012 */
    private static final String INFO_MESSAGE_0012 = "info_message_0012";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0013 */
    private static final String INFO_MESSAGE_0013 = "info_message_0013";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0014 */
    private static final String INFO_MESSAGE_0014 = "info_message_0014";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0015 */
    private static final String INFO_MESSAGE_0015 = "info_message_0015";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0016 */
    private static final String INFO_MESSAGE_0016 = "info_message_0016";
    /** プロパティファイルのメッセージキー：INFO_MESSAGE_0017 */
    private static final String INFO_MESSAGE_0017 = "info_message_0017";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0001 */
    private static final String ERROR_MESSAGE_0001 = "error_message_0001";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0002 */
    private static final String ERROR_MESSAGE_0002 = "error_message_0002";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0003 */
    private static final String ERROR_MESSAGE_0003 = "error_message_0003";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0004 */
    private static final String ERROR_MESSAGE_0004 = "error_message_0004";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0005 */
    private static final String ERROR_MESSAGE_0005 = "error_message_0005";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0006 */
    private static final String ERROR_MESSAGE_0006 = "error_message_0006";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0007 */
    private static final String ERROR_MESSAGE_0007 = "error_message_0007";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0008 */
    private static final String ERROR_MESSAGE_0008 = "error_message_0008";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0009 */
    private static final String ERROR_MESSAGE_0009 = "error_message_0009";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0010 */
    private static final String ERROR_MESSAGE_0010 = "error_message_0010";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0011 */
    private static final String ERROR_MESSAGE_0011 = "error_message_0011";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0012 */
    private static final String ERROR_MESSAGE_0012 = "error_message_0012";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0013 */
    private static final String ERROR_MESSAGE_0013 = "error_message_0013";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0014 */
    private static final String ERROR_MESSAGE_0014 = "error_message_0014";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0015 */
    private static final String ERROR_MESSAGE_0015 = "error_message_0015";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0016 */
    private static final String ERROR_MESSAGE_0016 = "error_message_0016";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0017 */
    private static final String ERROR_MESSAGE_0017 = "error_message_0017";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0018 */
    private static final String ERROR_MESSAGE_0018 = "error_message_0018";
    /** プロパティファイルのメッセージキー：ERROR_MESSAGE_0020 */
    private static final String ERROR_MESSAGE_0020 = "error_message_0020";

    /* [プライベートコンストラクタ] */
    private MsgCommon() {
    }

    /**
     * メッセージ取得のメインメソッド。<br>
     * 引数メッセージIDを元に、プロパティファイルから指定したメッセージを取得する。
     *
     * @param msgId 取得対象のメッセージID
     *
     * @return 取得対象のメッセージID以下、文字列でメッセージを返します。
     */
    private static String getMsg(final String msgId) {
        // Form without arguments: an empty array, not null, goes on to the array overload, so
        // messages without placeholders take the same lookup path; getInfoMessage0004 is its only
        // caller.
        return getMsg(msgId, new Object[0]);
    }

    /**
     * メッセージ取得のメインメソッド。<br>
     * 引数メッセージIDを元に、プロパティファイルから指定したメッセージを取得する。又、プレースホルダーにはメッセージ引数を
     * 設定する。
     *
     * @param msgId 取得対象のメッセージID
     * @param msgParam メッセージ引数
     *
     * @return 取得対象のメッセージID以下、文字列でメッセージを返します。
     */
    private static String getMsg(final String msgId, final Object[] msgParam) {

        // The context is fetched on every call rather than kept in a field, so a context that
        // ApplicationConfig starts returning later is used from the next message request on.
        ApplicationContext context = ApplicationConfig.getInstance().getContext();

        // ApplicationContextが取得できない場合
        if (context == null) {
            StringBuffer sbMessage = new StringBuffer();
            // The warning says the context could not be obtained and that processing continues by
            // loading the XML named here; the same classpath location is loaded a few lines below,
            // so both strings must change together.
            sbMessage.append("アプリケーションコンテキストが取得できませんでした。")
                    .append("classpath:interf/applicationContext-Message.xml")
                    .append("を読み込んで、処理を続行します。");
            Logger.warn(sbMessage.toString(), null);
            // The fallback context lives only in this local variable, so each call made while
            // ApplicationConfig still returns null parses the XML again; getMessage then resolves
            // msgId for the JVM default locale and fills {0}, {1} and so on from msgParam in array
            // order, e.g. a template "{0} of {1}" with {"A", "B"} gives "A of B".
            context = new ClassPathXmlApplicationContext("classpath:interf/applicationContext-Message.xml");
        }

        // メッセージ取得
        return context.getMessage(msgId, msgParam, Locale.getDefault());
    }

    /**
     * メッセージ取得のメインメソッド。<br>
     * 引数メッセージIDを元に、プロパティファイルから指定したメッセージを取得する。又、プレースホルダーにはメッセージ引数を
     * 設定する。
     *
     * @param msgId 取得対象のメッセージID
     * @param msgParam メッセージ引数
     *
     * @return 取得対象のメッセージID以下、文字列でメッセージを返します。
     */
    private static String getMsg(final String msgId, final Object msgParam) {

        // The single value becomes element zero, that is the {0} placeholder; callers passing a
        // String land here because a String is not an Object[], while an argument typed as
        // Object[] would bind to the array overload and spread its elements over {0}, {1} and
        // onward.
        return getMsg(msgId, new Object[]{msgParam});

    }

    public static String getInfoMessage0001(final String msgParam) {
        String strMessage = getMsg(INFO_MESSAGE_0001, msgParam);

        return strMessage;
    }

    public static String getInfoMessage0002(final String msgParam) {
        String strMessage = getMsg(INFO_MESSAGE_0002, msgParam);

        return strMessage;
    }

    /**
     * Two arguments are packed in parameter order, so msgParam01 fills {0} and msgParam02 fills
     * {1}; swapping them swaps their places in the text.
     */
    public static String getInfoMessage0003(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0003, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    /**
     * No placeholder values are supplied, so the stored text is returned for its key without
     * substitution values.
     */
    public static String getInfoMessage0004() {
        String strMessage = getMsg(INFO_MESSAGE_0004);

        return strMessage;
    }

    public static String getInfoMessage0005(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0005, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    public static String getInfoMessage0006(final String msgParam) {
        String strMessage = getMsg(INFO_MESSAGE_0006, msgParam);

        return strMessage;
    }

    public static String getInfoMessage0007(final String msgParam) {
        String strMessage = getMsg(INFO_MESSAGE_0007, msgParam);

        return strMessage;
    }

    public static String getInfoMessage0008(final String msgParam) {
        String strMessage = getMsg(INFO_MESSAGE_0008, msgParam);

        return strMessage;
    }

    /**
     * The int is turned into a String before formatting because MessageFormat would format a
     * Number with the locale's grouping, e.g. 12345 would show as "12,345" in many locales, while
     * the string shows "12345" as passed.
     */
    public static String getInfoMessage0009(final String msgParam01, final int msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0009, new Object[]{msgParam01, String.valueOf(msgParam02)});

        return strMessage;
    }

    /**
     * Same conversion as getInfoMessage0009, so the number shows as plain digits.
     */
    public static String getInfoMessage0010(final String msgParam01, final int msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0010, new Object[]{msgParam01, String.valueOf(msgParam02)});

        return strMessage;
    }

    /**
     * Builds the one-element array directly instead of going through the single-argument overload;
     * the result is the same, msgParam01 fills {0}.
     */
    public static String getInfoMessage0011(final String msgParam01) {
        String strMessage = getMsg(INFO_MESSAGE_0011, new Object[] {msgParam01});

        return strMessage;
    }

    public static String getInfoMessage0012(final String msgParam01) {
        String strMessage = getMsg(INFO_MESSAGE_0012, new Object[] {msgParam01});

        return strMessage;
    }

    public static String getInfoMessage0013(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0013, new Object[] {msgParam01, msgParam02});

        return strMessage;
    }

    public static String getInfoMessage0014(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0014, new Object[] {msgParam01, msgParam02});

        return strMessage;
    }

    public static String getInfoMessage0015(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0015, new Object[] {msgParam01, msgParam02});

        return strMessage;
    }

    public static String getInfoMessage0016(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0016, new Object[] {msgParam01, msgParam02});

        return strMessage;
    }

    public static String getInfoMessage0017(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(INFO_MESSAGE_0017, new Object[] {msgParam01, msgParam02});

        return strMessage;
    }

    public static String getErrorMessage0001(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0001, msgParam);

        return strMessage;
    }

    /**
     * TextFile calls this with an action label when a read or write is requested on a file opened
     * for the other direction.
     */
    public static String getErrorMessage0002(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0002, msgParam);

        return strMessage;
    }

    public static String getErrorMessage0003(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(ERROR_MESSAGE_0003, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    public static String getErrorMessage0004(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0004, msgParam);

        return strMessage;
    }

    public static String getErrorMessage0005(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0005, msgParam);

        return strMessage;
    }

    public static String getErrorMessage0006(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0006, msgParam);

        return strMessage;
    }

    public static String getErrorMessage0007(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(ERROR_MESSAGE_0007, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    public static String getErrorMessage0008(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(ERROR_MESSAGE_0008, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    public static String getErrorMessage0009(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0009, msgParam);

        return strMessage;
    }

    /**
     * TextFile wraps its IO failures with this, passing either an action label or the
     * path-and-name text from its getErrFileInfo as {0}.
     */
    public static String getErrorMessage0010(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0010, msgParam);
        return strMessage;
    }

    /**
     * TextFile passes a file description as {0} and an action label, such as its move or read
     * wording, as {1}.
     */
    public static String getErrorMessage0011(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(ERROR_MESSAGE_0011, new Object[]{msgParam01, msgParam02});
        return strMessage;
    }

    public static String getErrorMessage0012(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0012, msgParam);

        return strMessage;
    }

    public static String getErrorMessage0013(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0013, msgParam);

        return strMessage;
    }

    /**
     * Unlike the other two-argument accessors, the second value stays an Object, so MessageFormat
     * formats it by its runtime type: a Number gets locale grouping and a Date gets date
     * formatting, while a String is inserted unchanged.
     */
    public static String getErrorMessage0014(final String msgParam01, final Object msgParam02) {
        String strMessage = getMsg(ERROR_MESSAGE_0014, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    public static String getErrorMessage0015(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0015, msgParam);

        return strMessage;
    }

    public static String getErrorMessage0016(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(ERROR_MESSAGE_0016, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    public static String getErrorMessage0017(final String msgParam01, final String msgParam02) {
        String strMessage = getMsg(ERROR_MESSAGE_0017, new Object[]{msgParam01, msgParam02});

        return strMessage;
    }

    public static String getErrorMessage0018(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0018, msgParam);

        return strMessage;
    }

    /**
     * As with the other single-argument accessors, a null msgParam still yields a one-element
     * array, and MessageFormat renders {0} as the text "null".
     */
    public static String getErrorMessage0020(final String msgParam) {
        String strMessage = getMsg(ERROR_MESSAGE_0020, msgParam);

        return strMessage;
    }
}
