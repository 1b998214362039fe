/*
 * Encrypts and decrypts voice bytes with AES-GCM under a fixed key derived from SECRET_KEY. The
 * encrypted form is the 12-byte IV followed by the ciphertext and tag. decryptAndPlayVoice
 * therefore accepts only what encryptAndSaveVoice produced with the same key.
 */
package com.talrolia.club.utils

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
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
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 初始化加密对象 (a fresh random 12-byte IV each time)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        // 加密数据, the IV written ahead of the ciphertext
        return cipher.iv + cipher.doFinal(bytes)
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
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 初始化解密对象 with the IV that encryptAndSaveVoice wrote first
        cipher.init(Cipher.DECRYPT_MODE, keySpec, GCMParameterSpec(128, bytes, 0, 12))
        // 解密数据
        return cipher.doFinal(bytes, 12, bytes.size - 12)
    }
}
