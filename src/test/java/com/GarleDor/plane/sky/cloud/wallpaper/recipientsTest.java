/*
 * Tests parsing a comma-separated line into recipients: eight fields, six numbers then a label and
 * a name, are split out. A line that is short or has a bad number resets to zeros and empty
 * strings.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class recipientsTest {
    @Test
    public void aGoodLineIsParsedWithSpacesStripped() {
        // Spaces inside a field are removed, not only trimmed: " 1 2" gives 12 and " Big Label "
        // gives "biglabel".
        recipients line = new recipients(" 1 2, 3,4 ,5,0,6, Big Label ,Some Name");
        assertEquals(12, line.firstNumber);
        assertEquals(3, line.secondNumber);
        assertEquals(4, line.thirdNumber);
        assertEquals(5, line.fourthNumber);
        assertEquals(1, line.fifthNumber);
        assertEquals(6, line.sixthNumber);
        assertEquals("biglabel", line.lowercaseLabel);
        assertEquals("SomeName", line.name);
    }

    @Test
    public void aShortOrNonNumericLineIsReset() {
        for (String bad : new String[] {"1,2,3,4,5,6,label", "1,x,3,4,5,6,label,name", "1,2,3,4,5,x,label,name"}) {
            recipients line = new recipients(bad);
            assertEquals(0, line.firstNumber);
            assertEquals(0, line.fifthNumber);
            assertEquals("", line.lowercaseLabel);
            assertEquals("", line.name);
        }
    }
}
