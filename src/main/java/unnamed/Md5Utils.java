/*
 * Hex MD5 helpers. MD5 hashes a string's bytes in the default charset and returns 32 lowercase hex
 * digits, or an empty string if anything throws. getMD5 hashes a byte array, formats it through
 * byteArrayToHex and returns null on failure.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Utils {

    /**
     * 计算字符串的 md5 校验值
     * @param string 字符串
     * @return 字符串的 md5 校验值
     */
    public static String MD5(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the same non-ASCII text can hash
            // differently where defaults differ.
            byte[] byteArray = md5.digest(string.getBytes());
            //1.当生成的摘要不足32位，就要补0；2.摘要是由byte[]表示的数据组成，需要转换，否则会出现乱码，不会出现校验通过的情况
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte aByteArray : byteArray) {
                //将每个字节转成两位十六进制字符，不足两位时前面补0
                if (Integer.toHexString(0xFF & aByteArray).length() < 2) {
                    // A byte 0x0A gives "a" from toHexString and is padded to "0a", which keeps
                    // every byte at two digits and the result at 32 characters.
                    md5StrBuff.append(0).append(Integer.toHexString(0xFF & aByteArray));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & aByteArray));
                }
            }
            return md5StrBuff.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String byteArrayToHex(byte[] byteArray) {
        //通常我们使用的都是字典数序排列
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        //一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方）
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            //取字节中高 4 位的数字转换, >>> 为逻辑右移
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            //取字节中低 4 位的数字转换
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        // The output is always twice the input length, so an empty array yields an empty string.
        return new String(resultCharArray);
    }

    /**
     * 计算字节数组的 md5 校验值
     * @param data 字节数组
     * @return 十六进制的 md5 校验值，出错时为 null
     */
    public static String getMD5(byte[] data) {
        String value = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            // A null array throws inside the try, so the method returns null.
            md5.update(data);
            //MD5的计算结果是一个128位的长整数，用字节表示就是16个字节
            byte[] bytes = md5.digest();
            value = byteArrayToHex(bytes);
        } catch (Exception ignored) {
        }
        return value;
    }

}
