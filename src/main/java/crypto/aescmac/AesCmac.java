/*
 * Construction fails with GeneralSecurityException unless the non-FIPS compatibility check passes,
 * so no instance is created in FIPS mode.
 */
package crypto.aescmac;

import prf.Prf;

import java.security.GeneralSecurityException;

import fips.AlgorithmFipsCompatibility;

public final class AesCmac implements Prf {
    public AesCmac() throws GeneralSecurityException {
        if (!AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
    }
}
