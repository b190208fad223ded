package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 登录请求里的手机号加密：RSA 公钥加密后 Base64。服务端持有私钥。
 * 正式服务器的公钥不在代码里；这里的公钥与 stubs/server 里替身服务器的私钥成对。
 */
public class PhoneCipher {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDuOBtFtK1N1OuXAffyeeZlo+2zD7kACmdRWbZMObFA+ATKKY3K8EgZijERAh+dT6xi0XdQxrsxpWHZObYThgbTjbx9jMOn2F1hfQSiUUrAxMHG9UQD2NyvB5vLpjtks5kNouSRZZ1P+aS4MxUsHzkVqx8syjpgStaKJ0jEmR2lewIDAQAB";

    public static String encrypt(String phone) {
        if (phone == null) {
            return null;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("phone encryption", e);
        }
    }
}
