package be.kuleuven.cs.distrinet.sparta.spartamodel;

/**
 * An element that sends and receives data flows: a process, data store or external entity.
 */
public interface DataFlowEntity
        extends DFDContainer {
}
