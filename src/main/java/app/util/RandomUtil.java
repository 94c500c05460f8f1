/*
 * Builds a string of the requested length in which each character is a digit with probability 1/2,
 * or an upper- or lower-case ASCII letter with probability 1/4 each; a length of zero or less
 * gives "".
 */
package app.util;

import java.util.Random;

public class RandomUtil {

    public static String randomString(int length) {
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < length; ++i) {
            // nextInt(2) is already 0 or 1, so the modulo changes nothing and each branch is an
            // even coin flip.
            if (random.nextInt(2) % 2 == 0) {
                if (random.nextInt(2) % 2 == 0) {
                    // Adds 0–25 to 65 to give 'A'–'Z'; the other branch starts at 97 for 'a'–'z'.
                    stringBuffer.append((char) (random.nextInt(26) + 65));
                } else {
                    stringBuffer.append((char) (random.nextInt(26) + 97));
                }
            } else {
                stringBuffer.append(random.nextInt(10));
            }
        }
        return stringBuffer.toString();
    }
}
