package encrypt;

/**
 * Encrypts a byte payload; the int is the number of bytes to use.
 */
public interface Encryptor {
    byte[] encrypt(byte[] data, int length);
}
