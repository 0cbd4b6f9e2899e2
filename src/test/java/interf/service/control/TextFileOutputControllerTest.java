/*
 * Calls TextFileOutputController's number, padding and value methods directly with hand-built text
 * and mapping settings, and pins their outputs. The number helper fixes the column size at 7, the
 * decimals at 2, the padding char name at "30" and the charset at MS932. It varies the value type,
 * the text type and the padding indicator.
 */
package interf.service.control;

import static org.junit.jupiter.api.Assertions.assertEquals;

import interf.domain.IFMTextExt;
import interf.domain.IFMTextMappingExt;

import org.junit.jupiter.api.Test;

/** The number, padding and truncation rules of the text output. */
class TextFileOutputControllerTest {

    private final TextFileOutputController controller = new TextFileOutputController();

    private static IFMTextExt text(String textInd, String charset) {
        IFMTextExt text = new IFMTextExt();
        text.setTextInd(textInd);
        text.setCharsetName(charset);
        return text;
    }

    private static IFMTextMappingExt mapping(String valueInd, int size, Integer decimals, String paddingInd,
        String paddingChar) {
        IFMTextMappingExt mapping = new IFMTextMappingExt();
        mapping.setTextValueInd(valueInd);
        mapping.setColumnSize(size);
        mapping.setDecimalColumnSize(decimals);
        mapping.setPaddingInd(paddingInd);
        mapping.setPaddingCharName(paddingChar);
        return mapping;
    }

    private String number(String valueInd, String textInd, String paddingInd, String value) throws Exception {
        return controller.makeNumberValue(mapping(valueInd, 7, 2, paddingInd, "30"), text(textInd, "MS932"), value);
    }

    @Test
    void numberFormatsFollowTheValueType() throws Exception {
        // Value type 0 with text type 0 turns 12.5 into 00012.50 (7 digits, 2 of them decimals,
        // zero-filled) behind a space for the sign. Text type 1 has no sign slot, and +12.5 also
        // gives 00012.50.
        assertEquals(" 00012.50", number("0", "0", "1", "12.5"));
        assertEquals("00012.50", number("0", "1", "1", "+12.5"));
        // Types 3 and 5 drop the point, keeping 7 digits of the scaled value, so -12.5 becomes
        // -0001250. Type 4 writes '+' for a positive value, type 6 drops the sign, and type 7
        // drops both the sign and the point.
        assertEquals("-0001250", number("3", "0", "1", "-12.5"));
        assertEquals("+00012.50", number("4", "0", "1", "12.5"));
        assertEquals("-0001250", number("5", "0", "1", "-12.5"));
        assertEquals("00012.50", number("6", "0", "1", "-12.5"));
        assertEquals("0001250", number("7", "0", "1", "12.5"));
        // A CSV integer without padding keeps no decimal part; high-order digits over the size are cut.
        assertEquals("-5", number("4", "1", "0", "-5"));
        // 1234567.129 keeps .12, truncated rather than rounded. Only 5 integer digits fit, so the
        // high-order 12 is cut, giving +34567.12.
        assertEquals("+34567.12", number("4", "1", "0", "1234567.129"));
        // With size 4 and no decimals, -123456 keeps its low four digits: -3456.
        assertEquals("-3456",
            controller.makeNumberValue(mapping("5", 4, null, "0", "30"), text("0", "MS932"), "-123456"));
    }

    @Test
    void paddingAndTruncationCountBytesOfTheCharset() throws Exception {
        assertEquals("abc\u3000\u3000\u3000 ", controller.padding("abc", "2", 10, "\u3000", "MS932"));
        assertEquals("  abc", controller.padding("abc", "1", 5, " ", "MS932"));
        // A value already longer than the size comes back unchanged from padding.
        assertEquals("abcdef", controller.padding("abcdef", "1", 5, " ", "MS932"));
        // makeValue cuts by whole characters. In UTF-8 each of あいう takes 3 bytes, so あい fits in 7
        // and one space pads it. In MS932 あい fills 4 of the 5 bytes, and padding indicator 0
        // leaves the rest unfilled.
        assertEquals("あい ", controller.makeValue(mapping("1", 7, null, "2", "20"), text("0", "UTF-8"), "あいう"));
        assertEquals("あい", controller.makeValue(mapping("1", 5, null, "0", "20"), text("0", "MS932"), "あいう"));
    }
}
