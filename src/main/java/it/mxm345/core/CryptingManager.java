/*
 * Builds an RSA private key from the base64 PKCS#8 app key and uses it to make SHA1withRSA
 * signatures of nonces, returned in base64. genKey() must run before signNonce(), since mSignature
 * stays null until then and one Signature object is reused for every nonce.
 */
package it.mxm345.core;

import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Crypting helper class that is responsible for dealing with all the asymmetric
 * key and signature cryptography.
 */
class CryptingManager {

	private final String mAppKey;
	private PrivateKey mPrivateKey;
	private Signature mSignature;

	CryptingManager(String appKey) {
		mAppKey = appKey;
	}

	void genKey() throws ContextRuntimeException {
		try {
			Logger.info("Generating signature key");
			byte[] keyBytes = Utils.fromBase64(mAppKey);
			PKCS8EncodedKeySpec pkcs8 = new PKCS8EncodedKeySpec(keyBytes);
			mPrivateKey = KeyFactory.getInstance("RSA").generatePrivate(pkcs8);
			Signature sig = Signature.getInstance("SHA1WithRSA");
			sig.initSign(mPrivateKey);
			mSignature = sig;
		} catch (NoSuchAlgorithmException e) {
			throw new Error("Cannot use RSA signature cryptography");
		} catch (InvalidKeySpecException e) {
			throw new ContextRuntimeException("invalid appKey");
		} catch(IllegalArgumentException e) {
			throw new ContextRuntimeException("invalid appKey base64 encoding");
		} catch (InvalidKeyException e) {
			throw new ContextRuntimeException("invalid appKey");
		}
	}

	String signNonce(String nonce) throws ContextException {
		try {
			Logger.info("Signing nonce: " + nonce );
			// sign() resets the Signature to its signing state, so each call signs only this
			// nonce's bytes, taken in the platform default charset.
			mSignature.update(nonce.getBytes());
			return Utils.toBase64(mSignature.sign());
		} catch (SignatureException e) {
			throw new ContextException("Failed to sign nonce");
		}
	}
}
