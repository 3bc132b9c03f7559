package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * A process of the system that handles data.
 */
public interface Process
        extends DataFlowEntity {
}
