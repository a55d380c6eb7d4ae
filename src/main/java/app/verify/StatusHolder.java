/*
 * Pairs an IdvSessionRepository with a static, read-only list of four verification statuses. The
 * list is built once when the class loads, in the order APPROVED, DECLINED,
 * RESUBMISSION_REQUESTED, REVIEW, and every instance shares it.
 */
package app.verify;

import app.auth3.IdvSessionRepository;

import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult;

import java.util.List;

public final class StatusHolder {
    public static final List<IdvSessionVerificationStatusResult> allowedStatuses;
    public final IdvSessionRepository verification;

    public StatusHolder(IdvSessionRepository policy) {
        this.verification = policy;
    }

    static {
        IdvSessionVerificationStatusResult[] idvSessionVerificationStatusResultArray = new IdvSessionVerificationStatusResult[4];
        idvSessionVerificationStatusResultArray[0] =
                IdvSessionVerificationStatusResult.APPROVED;
        idvSessionVerificationStatusResultArray[1] =
                IdvSessionVerificationStatusResult.DECLINED;
        idvSessionVerificationStatusResultArray[2] =
                IdvSessionVerificationStatusResult.RESUBMISSION_REQUESTED;
        idvSessionVerificationStatusResultArray[3] =
                IdvSessionVerificationStatusResult.REVIEW;
        // listOf wraps the array in a read-only List, so allowedStatuses cannot be changed through
        // this field.
        allowedStatuses = kotlin.collections.CollectionsKt.listOf(idvSessionVerificationStatusResultArray);
    }

}
