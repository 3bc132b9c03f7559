/*
 * Gathers 36 query specifications of this project into one pattern group so they can be handled
 * together, for example prepared on a query engine in one call. The group is a singleton:
 * instance() creates it on the first call and returns that same object afterwards, and the private
 * constructor fills querySpecifications by calling each query's own instance() accessor. Queries
 * used without an import, such as Contains, Containment and the Threat queries, belong to this
 * internal package, while the communication queries come from the public queries package.
 */
package be.kuleuven.cs.distrinet.sparta.queries.internal;

import be.kuleuven.cs.distrinet.sparta.queries.Communication;
import be.kuleuven.cs.distrinet.sparta.queries.ContainerDiff;
import be.kuleuven.cs.distrinet.sparta.queries.DataStoreThroughDataStoreComm;
import be.kuleuven.cs.distrinet.sparta.queries.DataStoreThroughExternalEntityComm;
import be.kuleuven.cs.distrinet.sparta.queries.DataStoreThroughProcessComm;
import be.kuleuven.cs.distrinet.sparta.queries.DataStoreToDataStoreComm;
import be.kuleuven.cs.distrinet.sparta.queries.DataStoreToExternalEntityComm;
import be.kuleuven.cs.distrinet.sparta.queries.DataStoreToProcessComm;
import be.kuleuven.cs.distrinet.sparta.queries.ExternalEntityThroughDataStoreComm;
import be.kuleuven.cs.distrinet.sparta.queries.ExternalEntityThroughExternalEntityComm;
import be.kuleuven.cs.distrinet.sparta.queries.ExternalEntityThroughProcessComm;
import be.kuleuven.cs.distrinet.sparta.queries.ExternalEntityToDataStoreComm;
import be.kuleuven.cs.distrinet.sparta.queries.ExternalEntityToExternalEntityComm;
import be.kuleuven.cs.distrinet.sparta.queries.ExternalEntityToProcessComm;
import be.kuleuven.cs.distrinet.sparta.queries.FlowComm;
import be.kuleuven.cs.distrinet.sparta.queries.FlowThroughComm;
import be.kuleuven.cs.distrinet.sparta.queries.FlowThroughElementComm;
import be.kuleuven.cs.distrinet.sparta.queries.ProcessThroughDataStoreComm;
import be.kuleuven.cs.distrinet.sparta.queries.ProcessThroughExternalEntityComm;
import be.kuleuven.cs.distrinet.sparta.queries.ProcessThroughProcessComm;
import be.kuleuven.cs.distrinet.sparta.queries.ProcessToDataStoreComm;
import be.kuleuven.cs.distrinet.sparta.queries.ProcessToExternalEntityComm;
import be.kuleuven.cs.distrinet.sparta.queries.ProcessToProcessComm;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

@SuppressWarnings("all")
public final class DFDQueriesAll extends BaseGeneratedPatternGroup {
  /**
   * Stays null until the first instance() call, so the constructor and all member initializations
   * run only then.
   */
  private static DFDQueriesAll INSTANCE;

  public static DFDQueriesAll instance() {
    if (INSTANCE == null) {
        // Building the group calls instance() on every member query, which initializes each of
        // them.
        INSTANCE = new DFDQueriesAll();
    }
    // Later calls reuse the group built on the first call.
    return INSTANCE;
  }

  private DFDQueriesAll() {
    // The flow and element-to-element communication queries come first, one for each ordered pair
    // of Process, DataStore and ExternalEntity, followed by the matching flow-through variants.
    querySpecifications.add(FlowComm.instance());
    querySpecifications.add(ProcessToProcessComm.instance());
    querySpecifications.add(ProcessToExternalEntityComm.instance());
    querySpecifications.add(ProcessToDataStoreComm.instance());
    querySpecifications.add(DataStoreToProcessComm.instance());
    querySpecifications.add(DataStoreToDataStoreComm.instance());
    querySpecifications.add(DataStoreToExternalEntityComm.instance());
    querySpecifications.add(ExternalEntityToProcessComm.instance());
    querySpecifications.add(ExternalEntityToDataStoreComm.instance());
    querySpecifications.add(ExternalEntityToExternalEntityComm.instance());
    querySpecifications.add(FlowThroughComm.instance());
    querySpecifications.add(ProcessThroughProcessComm.instance());
    querySpecifications.add(ProcessThroughExternalEntityComm.instance());
    querySpecifications.add(ProcessThroughDataStoreComm.instance());
    querySpecifications.add(DataStoreThroughProcessComm.instance());
    querySpecifications.add(DataStoreThroughDataStoreComm.instance());
    querySpecifications.add(DataStoreThroughExternalEntityComm.instance());
    querySpecifications.add(ExternalEntityThroughProcessComm.instance());
    querySpecifications.add(ExternalEntityThroughDataStoreComm.instance());
    querySpecifications.add(ExternalEntityThroughExternalEntityComm.instance());
    querySpecifications.add(FlowThroughElementComm.instance());
    // Threat-related queries from this internal package follow the communication queries.
    querySpecifications.add(ThreatApplicable.instance());
    querySpecifications.add(ThreatPattern.instance());
    querySpecifications.add(ThreatTypeParentDisabled.instance());
    querySpecifications.add(ThreatPatternDisabled.instance());
    querySpecifications.add(ThreatTypeParent.instance());
    querySpecifications.add(ThreatTypeAncestor.instance());
    querySpecifications.add(ThreatSpecPatternDisable.instance());
    querySpecifications.add(ThreatSpecDisable.instance());
    querySpecifications.add(ThreatSpecTypeDisable.instance());
    querySpecifications.add(ContainerDiff.instance());
    // Contains fetches Containment itself through Containment.instance() when building its body,
    // so it does not depend on Containment being registered first.
    querySpecifications.add(Contains.instance());
    querySpecifications.add(Containment.instance());
    querySpecifications.add(Communication.instance());
    // The two reachability queries close the list; they also live in this internal package.
    querySpecifications.add(SendSpecReachable.instance());
    querySpecifications.add(ReceiveSpecReachable.instance());
  }
}
