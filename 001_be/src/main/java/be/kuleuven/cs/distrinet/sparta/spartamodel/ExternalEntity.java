package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An entity outside the system, such as a user or another system.
 */
public interface ExternalEntity
        extends DataFlowEntity {
}
