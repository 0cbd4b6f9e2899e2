/*
 * Shared constants, kept in a final class with a private constructor so it serves only as a
 * namespace. It holds indicator codes, most of them strings, plus lookup keys, parameter names,
 * log prefixes, mail template placeholders and file names, separators, Spring context locations
 * and file extensions.
 */
package interf.common.constant;

public final class CommonConst
{
	public static final String STR_BATCH = "batch";

	public static final String CODE_KEY_IF_IND = "IF_IND";
	
	public static final String CODE_KEY_COUNTRY_NUMBER = "COUNTRY_NUMBER";	
	/**
	 * These codes are strings, so comparisons must use equals with string values, not int
	 * literals.
	 */
	public static final String CODE_ONLINE = "1";
	public static final String CODE_BATCH = "2";

	public static final String RESP_IND_NO_ANSWER = "0";
	public static final String RESP_IND_ANSWER = "1";


	/**
	 * The numeric text-value indicator codes are 0 and 3 through 7; no constant here uses 1 or 2.
	 */
	public static final String TEXT_VALUE_IND_NUM_MINUSSIGN_DP = "0";
	public static final String TEXT_VALUE_IND_NUM_MINUSSIGN_NODP = "3";
	public static final String TEXT_VALUE_IND_NUM_SIGN_DP = "4";
	public static final String TEXT_VALUE_IND_NUM_SIGN_NODP = "5";
	public static final String TEXT_VALUE_IND_NUM_NOSIGN_DP = "6";
	public static final String TEXT_VALUE_IND_NUM_NOSIGN_NODP = "7";
	/**
	 * File-layout indicator codes run 0 to 2: fixed length, CSV, and CSV with a header.
	 */
	public static final String TEXT_IND_FIXED_LENGTH_FILE = "0";
	public static final String TEXT_IND_CSV = "1";
	public static final String TEXT_IND_CSV_HEADER = "2";
	
	public static final String PLUS_SIGN = "+";

	public static final String PADDING_IND_NOTHING = "0";
	public static final String PADDING_IND_LEFT = "1";
	public static final String PADDING_IND_RIGHT = "2";
	
	/**
	 * A single space character.
	 */
	public static final String DEFAULT_PADDING_NAME = " ";
	
	public static final String DELIMITER_IND_NOTHING = "0";
	
	public static final String QUTE_IND_NOTHING = "0";
	
	public static final String EOF_IND_NOT_NEED = "0";
	public static final String EOF_IND_SJIS_NEED = "1";

	/**
	 * Integer result codes, unlike most codes here: 9 for error, 0 for pass.
	 */
	public static final int SP_ERROR=9;
	public static final int SP_PASS=0;

	/**
	 * Parameter key strings; the four p_ names share one prefix, and SP_PAR_LIST is the bare word
	 * List.
	 */
	public static final String MAIL_TITLE = "p_MAIL_TITLE";
	public static final String MAIL_BODY = "p_MAIL_BODY";
	public static final String PROCESS_ID = "p_PROCESS_ID";
	public static final String IF_SEQ = "p_IF_SEQ";	
	public static final String SP_PAR_LIST = "List";

	public static final String ADMIN_INFO_MAIL_NOT_SEND_IND = "0";
	public static final String ADMIN_INFO_MAIL_SEND_IND = "1";

	public static final String MAIL_TITLE_FILE_NAME="title.txt";
	public static final String MAIL_BODY_FILE_NAME="body.txt";

	public static final String CODE_COLON = ":";
	public static final String CODE_LEFT_PARENTHESIS = "(";
	public static final String CODE_RIGHT_PARENTHESIS = ")"; 
	/**
	 * STR_GRPDE_LIMIT and CODE_COMMA hold the same comma.
	 */
	public static final String STR_GRPDE_LIMIT = ","; 
	public static final String CODE_COMMA = ",";
	public static final String CODE_HYPHEN = "-";
	public static final String CODE_PERIOD = ".";

	/**
	 * Key strings for condition lookups, one per setting such as the admin mail address or the
	 * history day count.
	 */
	public static final String 	CONDKEY_ADMIN_MAIL_ADDRESS = "ADMIN_MAIL_ADDRESS";
	public static final String 	CONDKEY_ADMIN_INFO_MAIL_SEND_IND = "ADMIN_INFO_MAIL_SEND_IND";
	public static final String	CONDKEY_SOURCE_MAIL_ADDRESS = "SOURCE_MAIL_ADDRESS";
	public static final String 	CONDKEY_IF_HISTORY_DAYS = "IF_HISTORY_DAYS";
	
	public static final String	CONDKEY_MAIL_ATTACH_FILE_COMPRESSION_IND = "MAIL_ATTACH_FILE_COMPRESSION_IND";
	
	public static final String 	CONDKEY_DATA_SAVE_PERIOD_MONTHS = "DATA_SAVE_PERIOD_MONTHS";
	
	public static final String CONDKEY_MIGRATE_PAST_DATA_IND = "MIGRATE_PAST_DATA_IND";
	
	public static final String MAIL_TEMPLATE_ENCODE = "UTF-8"; 
	/**
	 * The four-letter text "null", not a null reference.
	 */
	public static final String STR_NULL = "null"; 
	
	public static final String FORM_SEQ = "FORM_SEQ";
	/**
	 * Log prefixes end in " = " so a value can be appended directly, e.g. LOGGER_IF_SEQ + 12 gives
	 * IF_SEQ = 12.
	 */
	public static final String LOGGER_FORM_SEQ = "FORM_SEQ = ";	
	public static final String LOGGER_COND_KEY = "COND_KEY = ";
	public static final String LOGGER_IF_SEQ = "IF_SEQ = ";	
	public static final String LOGGER_IF_IND = "IF_IND = ";	
	public static final String LOGGER_PROCESS_ID = "PROCESS_ID = ";	
	public static final String LOGGER_CODE_VALUE = "CODE_VALUE = ";	
	public static final String LOGGER_PROCESS_STATUS = "PROCESS_STATUS = ";
	
	/**
	 * Template placeholders in the {$name} form, meant to be replaced by a process name or by
	 * success and error counts.
	 */
	public static final String MAIL_CHANGE_PROCESS_NAME = "{$processName}";
	public static final String MAIL_CHANGE_SUCCESS_COUNT = "{$successCount}";
	public static final String MAIL_CHANGE_ERROR_COUNT = "{$errorCount}";

	/**
	 * Spring resource locations; the classpath: prefix loads the XML from the class path.
	 */
	public static final String LINKPROVIDER_APP_CONTEXT_LOCATION = "classpath:interf/applicationContext-LinkProvider.xml";
	public static final String MESSAGE_APP_CONTEXT_LOCATION = "classpath:interf/applicationContext-Message.xml";
	public static final int FROMSEQ = 0;
	
	public static final String STORED_PARAM_ARRAY_IND = "1";
	
	/**
	 * Upper length of 2000 for strings stored in the database.
	 */
	public static final int MAX_DB_STR_LENGTH = 2000;
	
	public static final String OPT_IND_OF_TEXTIN_PUR_REQUEST = "52";
	
	/**
	 * These extensions include the leading dot, unlike FilenameUtils.getExtension, which returns
	 * only the part after it.
	 */
	public static final String PDF_EXTENSION= ".pdf";
	public static final String ZIP_EXTENSION = ".zip";

	public static final String PSCONDKEY_SYSTEM_MAIL_ADDRESS = "SYSTEM_MAIL_ADDRESS";
	
	/**
	 * Compression indicator codes, 0 and 1.
	 */
	public static final String COMPRESSION_IND_UN = "0";
	public static final String COMPRESSION_IND_ZIP = "1";
	
	public static final String CC_MAIL_ADDR = "CC_MAIL_ADDR";
	public static final String BCC_MAIL_ADDR = "BCC_MAIL_ADDR";
	
	public static final String PADDING_CHAR_IND_DECIMAL = "3";

	/**
	 * Migrate-past-data indicator codes: 0 for not active, 1 for active.
	 */
	public static final String MIGRATE_PAST_DATA_IND_NON_ACT = "0";
	
	public static final String MIGRATE_PAST_DATA_IND_ACT = "1";
	
	private CommonConst()
    {
    }
}
