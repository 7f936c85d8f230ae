package app.sync;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

/**
 * Symmetric AES encryption and decryption. The two ciphers keep state between calls, so each
 * call holds this object's lock.
 */
public final class AesCipher {

	public final Cipher decryptor;
	public final Cipher encryptor;

	/**
	 * @param key  encryption key
	 * @param salt hashed to build the initialization vector
	 */
	public AesCipher(byte[] key, String salt)  {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

			final MessageDigest md = MessageDigest.getInstance("");
			md.update((salt + "").getBytes(Charsets.UTF_8));
			final IvParameterSpec ivParameterSpec = new IvParameterSpec(md.digest());

			decryptor = Cipher.getInstance("");
			decryptor.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

			encryptor = Cipher.getInstance("");
			encryptor.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@NonNull
	public synchronized byte[] encrypt(@NonNull String input) {
		try {
			return encryptor.doFinal(input.getBytes(Charsets.UTF_8));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@NonNull
	public synchronized String decrypt(byte[] input) throws
		IllegalBlockSizeException,
		BadPaddingException
	{
		final byte[] decrypted = decryptor.doFinal(input);
		return new String(decrypted, Charsets.UTF_8);
	}

	// Rethrows any exception, checked ones included, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
