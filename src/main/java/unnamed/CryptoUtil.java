/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using one fixed key and
 * one fixed IV, and carries the ciphertext as Base64 text. Either method prints the stack trace
 * and returns an empty string when any step throws.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * 解密
     */
    public static String decrypt(String sSrc) {
        try {
            // Base64.DEFAULT accepts the line breaks that encrypt emits. Bad Base64, a wrong key
            // or broken padding all end in the catch, which yields an empty string.
            byte[] sSrcBytes = Base64.decode(sSrc, Base64.DEFAULT);
            IvParameterSpec iv = new IvParameterSpec("t1ivk4o9t1ivk4o9".getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            SecretKeySpec secretKeySpec = new SecretKeySpec(getAesKey().getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);//使用解密模式初始化 密钥
            byte[] decode = cipher.doFinal(sSrcBytes);
            return new String(decode, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 加密
     */
    public static String encrypt(String sSrc) {
        try {
            IvParameterSpec iv = new IvParameterSpec("t1ivk4o9t1ivk4o9".getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            SecretKeySpec secretKeySpec = new SecretKeySpec(getAesKey().getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");//算法/模式/补码方式
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            // UTF-8 on both sides keeps non-ASCII text intact through a round trip; DEFAULT Base64
            // output may contain newline characters.
            byte[] encryptedBytes = cipher.doFinal(sSrc.getBytes("UTF-8"));
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String getAesKey() {
        return "AES_KEY_PLACEHOLDER_32_BYTES_LEN";
    }
}
