/*
 * Encrypts and decrypts UTF-8 text with DES under one fixed key made at construction, and writes
 * ciphertext as hex through ByteCodeUtil's parser, optionally behind a prefix that decrypt strips
 * by length.
 */
package com.ec.core.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密和解密,密文为十六进制文本
 */
public class DESPlus {

	// 默认密匙
	private static final String DEFAULT_KEY = "ec.core.";

	private SecretKey key;

	public DESPlus() throws Exception {
		// The UTF-8 bytes of the key string supply the eight-byte DES key.
		key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DEFAULT_KEY.getBytes("UTF-8")));
	}

	/**
	 * @return starter加上密文
	 */
	public String encrypt(String strIn, String starter) throws Exception {
		// A new Cipher is made on each call, using the provider's default mode and padding for
		// "DES".
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return starter + ByteCodeUtil.binatyDataPaser.format(cipher.doFinal(strIn.getBytes("UTF-8")));
	}

	/**
	 * @param strIn 密文
	 */
	public String decrypt(String strIn) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal((byte[]) ByteCodeUtil.binatyDataPaser.convertToObject(strIn)), "UTF-8");
	}

	/**
	 * @param strIn starter加上密文
	 */
	public String decrypt(String strIn, String starter) throws Exception {
		// Only the prefix length is used; its content is never checked.
		return decrypt(strIn.substring(starter.length()));
	}
}
