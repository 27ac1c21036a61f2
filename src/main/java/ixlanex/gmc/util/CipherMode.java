package ixlanex.gmc.util;

/*
* Which mode? ENCRYPT OR DECRYPT
* */
enum CipherMode {
    /**
     * Selects the branch taken in AesCipher.decrypt.
     */
    ENCRYPT, DECRYPT
}
