// Stand-in for SDMetrics' Metric: a named metric for elements of one type (its domain), with the
// definition text that the MetricsEngine evaluates.
package com.sdmetrics.metrics;

public class Metric {

	private final String name;
	private final String definition;

	Metric(String name, String definition) {
		this.name = name;
		this.definition = definition;
	}

	public String getName() {
		return name;
	}

	public String getDefinition() {
		return definition;
	}

	@Override
	public String toString() {
		return name;
	}
}
