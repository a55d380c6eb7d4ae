package app.agreement2;

import jaja.co.uk.domain.entity.agreement.DallaBex;

import java.util.Comparator;

import k0.s1_2;

public final class AgreementTypeComparator<T> implements Comparator {
    // Orders agreement documents by their type.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Raw Comparator: any argument that is not an DallaBex throws ClassCastException
        // here.
        return s1_2.e(((DallaBex) obj).getType(), ((DallaBex) obj2).getType());
    }
}
