/*
 * Signs a string with an RSA private key and returns the signature as Base64. The Base64 key body
 * becomes a PKCS#8 spec and then a PrivateKey, which signs the content's UTF-8 bytes with SHA-256
 * or SHA-1.
 */
package cn.renberel.app.common.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    private static final String CHARSET_NAME = "UTF-8";

    private static final String ALGORITHM_RSA = "RSA";

    private static final String SHA1_SIGNATURE_ALGORITHM = "SHA1WithRSA";

    private static final String SHA256_SIGNATURE_ALGORITHM = "SHA256WithRSA";

    private static String signatureAlgorithm(boolean useSHA256) {
        if (useSHA256) {
            return SHA256_SIGNATURE_ALGORITHM;
        } else {
            return SHA1_SIGNATURE_ALGORITHM;
        }
    }

    /**
     * @param content       待签名字符串
     * @param privateKeyPem PKCS8 格式私钥Base64字符串
     * @param useSHA256     是否使用SHA256签名算法，为true时使用SHA256签名算法，为false时使用SHA1签名算法
     * @return 签名结果Base64字符串，如果失败返回null
     */
    public static String sign(String content, String privateKeyPem, boolean useSHA256) {
        String signResult;
        try {
            // Base64Util.decode strips whitespace but returns null for PEM header lines or other
            // non-alphabet text, and the spec constructor then throws. Like a bad key or null
            // content, this is caught below and sign returns null.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Util.decode(privateKeyPem));
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);

            Signature sig = Signature.getInstance(signatureAlgorithm(useSHA256));
            sig.initSign(priKey);
            sig.update(content.getBytes(CHARSET_NAME));
            byte[] signed = sig.sign();
            signResult = Base64Util.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
            signResult = null;
        }

        return signResult;
    }
}
