/*
 * Declares a reversible string transform, and each direction may throw any Exception.
 */
package com.rentafen.apps.security;

public interface IPasswordEncryptor {
    public String encrypt(String password) throws Exception;
    public String decrypt(String encryptedPass) throws Exception;
}
