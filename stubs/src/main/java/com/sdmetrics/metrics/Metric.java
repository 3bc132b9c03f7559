// Stand-in for SDMetrics' Metric: a named metric for elements of one type (its domain), with the
// definition text that the MetricsEngine evaluates.
package com.sdmetrics.metrics;

import com.sdmetrics.model.MetaModelElement;

public class Metric {

	private final String name;
	private final MetaModelElement domain;
	private final String definition;

	Metric(String name, MetaModelElement domain, String definition) {
		this.name = name;
		this.domain = domain;
		this.definition = definition;
	}

	public String getName() {
		return name;
	}

	public MetaModelElement getDomain() {
		return domain;
	}

	public String getDefinition() {
		return definition;
	}

	@Override
	public String toString() {
		return name;
	}
}
