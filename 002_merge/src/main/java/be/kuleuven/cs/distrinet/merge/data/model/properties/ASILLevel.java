package be.kuleuven.cs.distrinet.merge.data.model.properties;

/**
 * The ISO26262 ASIL level:
 * <p>
 * QM < A < B < C < D
 */
public enum ASILLevel {
    /**
     * Declaration order is the ranking: ASILLevelVariantProperty compares by ordinal, so inserting
     * a constant anywhere but its rank shifts every comparison.
     */
    ASIL_QM,

    ASIL_A,
    ASIL_B,
    ASIL_C,
    ASIL_D
}
