/*
 * Maps a source modality to the descriptor Modality one to one. Null and any value outside the
 * four listed cases fall back to FINAL.
 */
package app.metadata;

import app.descriptors.Modality;
import app.proto.SourceModality;

public final class ModalityMapper {
    public static Modality convertModality(SourceModality sourceModality) {
        // Switching on a null enum would throw NullPointerException, so null is handled first and
        // yields FINAL.
        if (sourceModality == null) {
            return Modality.FINAL;
        }
        switch (sourceModality) {
            case ABSTRACT:
                return Modality.ABSTRACT;
            case OPEN:
                return Modality.OPEN;
            case FINAL:
                return Modality.FINAL;
            case SEALED:
                return Modality.SEALED;
            default:
                return Modality.FINAL;
        }
    }
}
