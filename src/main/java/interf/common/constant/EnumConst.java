/*
 * Enums for process status, each status carrying a string code, and a two-value request/response
 * marker, in a class that cannot be instantiated.
 */
package interf.common.constant;

public final class EnumConst
{
    //PROCESS STATUS
	//UNSETTLED:0 PROCESSING:1 PROCESSED:2 NO_DATA:3 ERROR:9
    public enum PROCESS_STATUS
    {
    	UNSETTLED("0")
    	, PROCESSING("1")
        , PROCESSED("2")
        , NO_DATA("3")
        , ERROR("9")
        ;

        private final String value;

        private PROCESS_STATUS(String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }

		/**
		 * Returns the status whose string code equals the decimal text of iValue, e.g. 2 gives
		 * PROCESSED and 5 gives null; it overloads, not replaces, the generated valueOf(String).
		 */
		public static PROCESS_STATUS valueOf(int iValue)
		{

			for (PROCESS_STATUS status : values())
			{
				if (status.getValue().equals(String.valueOf(iValue)))
					return status;
			}
			return null;
		}

    }

	public enum REQUST_RESPONSE_KBN
	{
		REQUEST
		,RESPONSE
	}

    private EnumConst()
    {
    }
    
}
