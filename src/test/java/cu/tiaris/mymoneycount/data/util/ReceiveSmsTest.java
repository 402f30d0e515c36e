/*
 * Feeds the SMS receiver a hand-built SMS_RECEIVED intent carrying two raw PDUs. Standard output
 * is captured to check that the receiver prints each message's sender and body with the prefix
 * MSG.
 */
package cu.tiaris.mymoneycount.data.util;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class ReceiveSmsTest {

    /** An SMS-DELIVER PDU (3GPP TS 23.040): no SMSC, international sender, GSM 7-bit text. */
    private static byte[] pdu(String digits, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // SMSC length 0, so no service-centre address comes before the message.
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not octets, so an odd digit count is allowed.
        out.write(digits.length());
        // The type of address is international, which is why the expected output shows a leading
        // +.
        out.write(0x91);
        // An odd digit count is padded with F so the digits pack two per octet.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            // Semi-octets are swapped within each octet: the digits "53" become the octet 0x35.
            out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        // Protocol identifier 0, then data coding scheme 0, which selects the GSM 7-bit alphabet.
        out.write(0x00);
        out.write(0x00);
        // Fills the seven timestamp octets, which the assertions never read.
        out.write(new byte[]{0x62, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00}, 0, 7);
        // The user data length counts septets, not bytes: 4 for "Hola".
        out.write(text.length());
        int bits = 0;
        int buffer = 0;
        for (char c : text.toCharArray()) {
            // Each character's low 7 bits go above the bits still pending. The letters used here
            // have the same codes in ASCII and the GSM default alphabet.
            buffer |= (c & 0x7f) << bits;
            bits += 7;
            // Whole octets are written as soon as 8 bits are ready. For "Hola" the 28 bits give
            // three full octets and leave 4 bits over.
            while (bits >= 8) {
                out.write(buffer & 0xff);
                buffer >>= 8;
                bits -= 8;
            }
        }
        // The leftover bits go out as a final partial octet, so 4 characters need 4 bytes.
        if (bits > 0) {
            out.write(buffer & 0xff);
        }
        return out.toByteArray();
    }

    @Test
    public void readsSenderAndBodyOfEachPdu() {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu("5355512345", "Hola"), pdu("5355500000", "Pago")});
        // System.out is swapped for a buffer and restored in finally, even if onReceive throws, so
        // later tests keep their console.
        PrintStream original = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            new ReceiveSms().onReceive(RuntimeEnvironment.getApplication(), intent);
        } finally {
            System.setOut(original);
        }
        String log = printed.toString();
        assertTrue(log, log.contains("MSG +5355512345") && log.contains("MSG Hola"));
        assertTrue(log, log.contains("MSG +5355500000") && log.contains("MSG Pago"));
    }
}
