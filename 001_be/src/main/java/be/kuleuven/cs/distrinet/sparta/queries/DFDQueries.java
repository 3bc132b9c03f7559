/*
 * Collects twenty-three VIATRA query specifications into one pattern group so callers can reach
 * them, or their matchers, through a single object. instance() builds the group lazily and
 * afterwards returns the same object. The private constructor fetches each query's specification
 * through that query's static instance() and adds it to the inherited querySpecifications
 * collection, which is the group's only content. For each registered query there are two
 * accessors: one returns its specification and one returns its Matcher on a caller-supplied
 * ViatraQueryEngine. Apart from the singleton reference the class keeps no state.
 */
package be.kuleuven.cs.distrinet.sparta.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

public final class DFDQueries extends BaseGeneratedPatternGroup {
  /**
   * Stays null until the first instance() call; from then on it holds the only group object, since
   * the constructor is private.
   */
  private static DFDQueries INSTANCE;

  /**
   * Building the group, and with it obtaining every listed specification, is deferred until the
   * first call; each later call finds INSTANCE set and returns it without building anything.
   */
  public static DFDQueries instance() {
    if (INSTANCE == null) {
      INSTANCE = new DFDQueries();
    }
    return INSTANCE;
  }

  /**
   * Each add below calls a query's own instance(), so creating the group forces all twenty-three
   * specifications to be obtained in this order; an error raised while obtaining any one of them
   * propagates out of the first instance() call of this group.
   */
  private DFDQueries() {
    // Order of registration: FlowComm, then nine ...To...Comm queries, one for each ordered
    // pairing of the Process, DataStore and ExternalEntity names.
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
    // FlowThroughComm heads a second family with the same nine pairings, named ...Through...Comm
    // instead of ...To...Comm.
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
    // The last three entries belong to neither family. A query added to the group needs a line in
    // this constructor as well as its two accessors below; accessors alone do not place it in the
    // group.
    querySpecifications.add(FlowThroughElementComm.instance());
    querySpecifications.add(ContainerDiff.instance());
    querySpecifications.add(Communication.instance());
  }

  /**
   * Returns the specification as FlowComm.instance() yields it, which is the same call used for
   * registration, for callers that need the query description rather than its results.
   */
  public FlowComm getFlowComm() {
    return FlowComm.instance();
  }

  /**
   * Delegates to FlowComm.Matcher.on, so the matches reflect whatever model the given engine was
   * created over; every query below repeats this pair of specification accessor and engine-bound
   * Matcher accessor.
   */
  public FlowComm.Matcher getFlowComm(final ViatraQueryEngine engine) {
    return FlowComm.Matcher.on(engine);
  }

  /**
   * The overload without an engine can be called before any engine exists, since it only reaches
   * the specification; the engine overload is the one that produces query results.
   */
  public ProcessToProcessComm getProcessToProcessComm() {
    return ProcessToProcessComm.instance();
  }

  public ProcessToProcessComm.Matcher getProcessToProcessComm(final ViatraQueryEngine engine) {
    return ProcessToProcessComm.Matcher.on(engine);
  }

  public ProcessToExternalEntityComm getProcessToExternalEntityComm() {
    return ProcessToExternalEntityComm.instance();
  }

  public ProcessToExternalEntityComm.Matcher getProcessToExternalEntityComm(
      final ViatraQueryEngine engine) {
    return ProcessToExternalEntityComm.Matcher.on(engine);
  }

  public ProcessToDataStoreComm getProcessToDataStoreComm() {
    return ProcessToDataStoreComm.instance();
  }

  public ProcessToDataStoreComm.Matcher getProcessToDataStoreComm(final ViatraQueryEngine engine) {
    return ProcessToDataStoreComm.Matcher.on(engine);
  }

  public DataStoreToProcessComm getDataStoreToProcessComm() {
    return DataStoreToProcessComm.instance();
  }

  public DataStoreToProcessComm.Matcher getDataStoreToProcessComm(final ViatraQueryEngine engine) {
    return DataStoreToProcessComm.Matcher.on(engine);
  }

  public DataStoreToDataStoreComm getDataStoreToDataStoreComm() {
    return DataStoreToDataStoreComm.instance();
  }

  public DataStoreToDataStoreComm.Matcher getDataStoreToDataStoreComm(final ViatraQueryEngine engine) {
    return DataStoreToDataStoreComm.Matcher.on(engine);
  }

  public DataStoreToExternalEntityComm getDataStoreToExternalEntityComm() {
    return DataStoreToExternalEntityComm.instance();
  }

  public DataStoreToExternalEntityComm.Matcher getDataStoreToExternalEntityComm(
      final ViatraQueryEngine engine) {
    return DataStoreToExternalEntityComm.Matcher.on(engine);
  }

  public ExternalEntityToProcessComm getExternalEntityToProcessComm() {
    return ExternalEntityToProcessComm.instance();
  }

  public ExternalEntityToProcessComm.Matcher getExternalEntityToProcessComm(
      final ViatraQueryEngine engine) {
    return ExternalEntityToProcessComm.Matcher.on(engine);
  }

  public ExternalEntityToDataStoreComm getExternalEntityToDataStoreComm() {
    return ExternalEntityToDataStoreComm.instance();
  }

  public ExternalEntityToDataStoreComm.Matcher getExternalEntityToDataStoreComm(
      final ViatraQueryEngine engine) {
    return ExternalEntityToDataStoreComm.Matcher.on(engine);
  }

  public ExternalEntityToExternalEntityComm getExternalEntityToExternalEntityComm() {
    return ExternalEntityToExternalEntityComm.instance();
  }

  public ExternalEntityToExternalEntityComm.Matcher getExternalEntityToExternalEntityComm(
      final ViatraQueryEngine engine) {
    return ExternalEntityToExternalEntityComm.Matcher.on(engine);
  }

  /**
   * Accessors for the Through family follow, in the same order as their registration in the
   * constructor.
   */
  public FlowThroughComm getFlowThroughComm() {
    return FlowThroughComm.instance();
  }

  public FlowThroughComm.Matcher getFlowThroughComm(final ViatraQueryEngine engine) {
    return FlowThroughComm.Matcher.on(engine);
  }

  public ProcessThroughProcessComm getProcessThroughProcessComm() {
    return ProcessThroughProcessComm.instance();
  }

  public ProcessThroughProcessComm.Matcher getProcessThroughProcessComm(
      final ViatraQueryEngine engine) {
    return ProcessThroughProcessComm.Matcher.on(engine);
  }

  public ProcessThroughExternalEntityComm getProcessThroughExternalEntityComm() {
    return ProcessThroughExternalEntityComm.instance();
  }

  public ProcessThroughExternalEntityComm.Matcher getProcessThroughExternalEntityComm(
      final ViatraQueryEngine engine) {
    return ProcessThroughExternalEntityComm.Matcher.on(engine);
  }

  public ProcessThroughDataStoreComm getProcessThroughDataStoreComm() {
    return ProcessThroughDataStoreComm.instance();
  }

  public ProcessThroughDataStoreComm.Matcher getProcessThroughDataStoreComm(
      final ViatraQueryEngine engine) {
    return ProcessThroughDataStoreComm.Matcher.on(engine);
  }

  public DataStoreThroughProcessComm getDataStoreThroughProcessComm() {
    return DataStoreThroughProcessComm.instance();
  }

  public DataStoreThroughProcessComm.Matcher getDataStoreThroughProcessComm(
      final ViatraQueryEngine engine) {
    return DataStoreThroughProcessComm.Matcher.on(engine);
  }

  public DataStoreThroughDataStoreComm getDataStoreThroughDataStoreComm() {
    return DataStoreThroughDataStoreComm.instance();
  }

  public DataStoreThroughDataStoreComm.Matcher getDataStoreThroughDataStoreComm(
      final ViatraQueryEngine engine) {
    return DataStoreThroughDataStoreComm.Matcher.on(engine);
  }

  public DataStoreThroughExternalEntityComm getDataStoreThroughExternalEntityComm() {
    return DataStoreThroughExternalEntityComm.instance();
  }

  public DataStoreThroughExternalEntityComm.Matcher getDataStoreThroughExternalEntityComm(
      final ViatraQueryEngine engine) {
    return DataStoreThroughExternalEntityComm.Matcher.on(engine);
  }

  public ExternalEntityThroughProcessComm getExternalEntityThroughProcessComm() {
    return ExternalEntityThroughProcessComm.instance();
  }

  public ExternalEntityThroughProcessComm.Matcher getExternalEntityThroughProcessComm(
      final ViatraQueryEngine engine) {
    return ExternalEntityThroughProcessComm.Matcher.on(engine);
  }

  public ExternalEntityThroughDataStoreComm getExternalEntityThroughDataStoreComm() {
    return ExternalEntityThroughDataStoreComm.instance();
  }

  public ExternalEntityThroughDataStoreComm.Matcher getExternalEntityThroughDataStoreComm(
      final ViatraQueryEngine engine) {
    return ExternalEntityThroughDataStoreComm.Matcher.on(engine);
  }

  public ExternalEntityThroughExternalEntityComm getExternalEntityThroughExternalEntityComm() {
    return ExternalEntityThroughExternalEntityComm.instance();
  }

  public ExternalEntityThroughExternalEntityComm.Matcher getExternalEntityThroughExternalEntityComm(
      final ViatraQueryEngine engine) {
    return ExternalEntityThroughExternalEntityComm.Matcher.on(engine);
  }

  /**
   * FlowThroughElementComm, ContainerDiff and Communication close the list with the same
   * two-accessor shape, matching the last three registrations.
   */
  public FlowThroughElementComm getFlowThroughElementComm() {
    return FlowThroughElementComm.instance();
  }

  public FlowThroughElementComm.Matcher getFlowThroughElementComm(final ViatraQueryEngine engine) {
    return FlowThroughElementComm.Matcher.on(engine);
  }

  public ContainerDiff getContainerDiff() {
    return ContainerDiff.instance();
  }

  public ContainerDiff.Matcher getContainerDiff(final ViatraQueryEngine engine) {
    return ContainerDiff.Matcher.on(engine);
  }

  public Communication getCommunication() {
    return Communication.instance();
  }

  /**
   * Last engine-bound accessor. The overloads that take an engine share a name with the
   * no-argument ones and differ only in the parameter and in the nested Matcher return type.
   */
  public Communication.Matcher getCommunication(final ViatraQueryEngine engine) {
    return Communication.Matcher.on(engine);
  }
}
