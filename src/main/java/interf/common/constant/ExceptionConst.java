/*
 * Two code-type strings, break and throw, in a class that cannot be instantiated.
 */
package interf.common.constant;

public final class ExceptionConst
{
    public static final String EXC_CODETYPE_BREAK = "break";

    public static final String EXC_CODETYPE_THROW = "throw";

    private ExceptionConst()
    {
    }
}
