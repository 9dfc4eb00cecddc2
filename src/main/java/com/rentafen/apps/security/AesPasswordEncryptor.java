/*
 * Encrypts and decrypts strings with AES-GCM from the JDK. The key is the SHA-256 digest of the
 * secret set through setSecret; each result is a fresh 12-byte IV followed by the cipher text,
 * in URL-safe Base64 so that it can travel as a request parameter.
 */
package com.rentafen.apps.security;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesPasswordEncryptor implements IPasswordEncryptor {

	private SecretKeySpec key;
	private final SecureRandom random = new SecureRandom();

	public void setSecret(String secret) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
		this.key = new SecretKeySpec(digest, "AES");
	}

	@Override
	public String encrypt(String password) throws Exception {
		byte[] iv = new byte[12];
		random.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
		byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
		return Base64.getUrlEncoder().encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array());
	}

	@Override
	public String decrypt(String encryptedPass) throws Exception {
		byte[] data = Base64.getUrlDecoder().decode(encryptedPass);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
		return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
	}
}
