package com.talrolia.club.utils

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object VoiceEncryptionUtils {
    // 加密和解密密钥
    private const val SECRET_KEY = "SECRET_KEY_PLACEHOLDER"

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptAndSaveVoice(bytes: ByteArray): ByteArray {
        // 创建密钥规范
        val keySpec = SecretKeySpec(SECRET_KEY.toByteArray().copyOf(16), "AES")
        // 创建加密对象
        val cipher = Cipher.getInstance("AES")
        // 初始化加密对象
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        // 加密数据
        return cipher.doFinal(bytes)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptAndPlayVoice(bytes: ByteArray):ByteArray{

        // 创建密钥规范
        val keySpec = SecretKeySpec(SECRET_KEY.toByteArray().copyOf(16), "AES")

        // 创建解密对象
        val cipher = Cipher.getInstance("AES")
        // 初始化解密对象
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        // 解密数据
        return cipher.doFinal(bytes)
    }
}
