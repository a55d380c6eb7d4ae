package app.agreement2;

import jaja.co.uk.domain.entity.agreement.DallaBex;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AgreementTypeComparator<T> implements Comparator {
    // Orders agreement documents by their type.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Raw Comparator: any argument that is not an DallaBex throws ClassCastException
        // here.
        return ComparisonsKt.compareValues(((DallaBex) obj).getType(), ((DallaBex) obj2).getType());
    }
}
