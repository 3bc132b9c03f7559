/*
 * Turns pattern-language model objects back into grammar token sequences for serialization. The
 * sequence entry point reads each object's EPackage and classifier id, and for a few types also
 * the parser rule or assigned action from the serialization context, then hands the object to
 * exactly one sequence_ method. Objects from the JVM types, pattern-language, Xbase and Xtype
 * packages are covered. Any other object, or a known type met under a rule it does not expect, is
 * reported as an invalid context. Each sequence_ method either forwards to the inherited generic
 * sequencer, or checks its required features for transience and then feeds them in grammar order
 * to a SequenceFeeder, which it finishes. Every grammar element used in these choices comes from
 * the injected grammar access.
 */
package org.eclipse.viatra.query.patternlanguage.emf.serializer;

import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.viatra.query.patternlanguage.emf.services.EMFPatternLanguageGrammarAccess;
import org.eclipse.viatra.query.patternlanguage.emf.vql.AggregatedValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.Annotation;
import org.eclipse.viatra.query.patternlanguage.emf.vql.AnnotationParameter;
import org.eclipse.viatra.query.patternlanguage.emf.vql.BoolValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.CheckConstraint;
import org.eclipse.viatra.query.patternlanguage.emf.vql.ClassType;
import org.eclipse.viatra.query.patternlanguage.emf.vql.CompareConstraint;
import org.eclipse.viatra.query.patternlanguage.emf.vql.EClassifierConstraint;
import org.eclipse.viatra.query.patternlanguage.emf.vql.EnumValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.FunctionEvaluationValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.JavaConstantValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.JavaType;
import org.eclipse.viatra.query.patternlanguage.emf.vql.ListValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.Modifiers;
import org.eclipse.viatra.query.patternlanguage.emf.vql.NumberValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PackageImport;
import org.eclipse.viatra.query.patternlanguage.emf.vql.Parameter;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PathExpressionConstraint;
import org.eclipse.viatra.query.patternlanguage.emf.vql.Pattern;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PatternBody;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PatternCall;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PatternCompositionConstraint;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PatternImport;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PatternLanguagePackage;
import org.eclipse.viatra.query.patternlanguage.emf.vql.PatternModel;
import org.eclipse.viatra.query.patternlanguage.emf.vql.ReferenceType;
import org.eclipse.viatra.query.patternlanguage.emf.vql.StringValue;
import org.eclipse.viatra.query.patternlanguage.emf.vql.TypeCheckConstraint;
import org.eclipse.viatra.query.patternlanguage.emf.vql.VQLImportSection;
import org.eclipse.viatra.query.patternlanguage.emf.vql.VariableReference;
import org.eclipse.xtext.Action;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.common.types.JvmFormalParameter;
import org.eclipse.xtext.common.types.JvmGenericArrayTypeReference;
import org.eclipse.xtext.common.types.JvmInnerTypeReference;
import org.eclipse.xtext.common.types.JvmLowerBound;
import org.eclipse.xtext.common.types.JvmParameterizedTypeReference;
import org.eclipse.xtext.common.types.JvmTypeParameter;
import org.eclipse.xtext.common.types.JvmUpperBound;
import org.eclipse.xtext.common.types.JvmWildcardTypeReference;
import org.eclipse.xtext.common.types.TypesPackage;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;
import org.eclipse.xtext.xbase.XAssignment;
import org.eclipse.xtext.xbase.XBasicForLoopExpression;
import org.eclipse.xtext.xbase.XBinaryOperation;
import org.eclipse.xtext.xbase.XBlockExpression;
import org.eclipse.xtext.xbase.XBooleanLiteral;
import org.eclipse.xtext.xbase.XCasePart;
import org.eclipse.xtext.xbase.XCastedExpression;
import org.eclipse.xtext.xbase.XCatchClause;
import org.eclipse.xtext.xbase.XClosure;
import org.eclipse.xtext.xbase.XConstructorCall;
import org.eclipse.xtext.xbase.XDoWhileExpression;
import org.eclipse.xtext.xbase.XFeatureCall;
import org.eclipse.xtext.xbase.XForLoopExpression;
import org.eclipse.xtext.xbase.XIfExpression;
import org.eclipse.xtext.xbase.XInstanceOfExpression;
import org.eclipse.xtext.xbase.XListLiteral;
import org.eclipse.xtext.xbase.XMemberFeatureCall;
import org.eclipse.xtext.xbase.XNullLiteral;
import org.eclipse.xtext.xbase.XNumberLiteral;
import org.eclipse.xtext.xbase.XPostfixOperation;
import org.eclipse.xtext.xbase.XReturnExpression;
import org.eclipse.xtext.xbase.XSetLiteral;
import org.eclipse.xtext.xbase.XStringLiteral;
import org.eclipse.xtext.xbase.XSwitchExpression;
import org.eclipse.xtext.xbase.XSynchronizedExpression;
import org.eclipse.xtext.xbase.XThrowExpression;
import org.eclipse.xtext.xbase.XTryCatchFinallyExpression;
import org.eclipse.xtext.xbase.XTypeLiteral;
import org.eclipse.xtext.xbase.XUnaryOperation;
import org.eclipse.xtext.xbase.XVariableDeclaration;
import org.eclipse.xtext.xbase.XWhileExpression;
import org.eclipse.xtext.xbase.XbasePackage;
import org.eclipse.xtext.xbase.serializer.XbaseSemanticSequencer;
import org.eclipse.xtext.xtype.XFunctionTypeRef;
import org.eclipse.xtext.xtype.XImportDeclaration;
import org.eclipse.xtext.xtype.XImportSection;
import org.eclipse.xtext.xtype.XtypePackage;

/**
 * Abstract base that a concrete sequencer subclass extends to override single sequence_ methods.
 * Because it extends the Xbase sequencer, every sequence_ method called here but not declared
 * here, such as sequence_XIfExpression or sequence_JvmTypeParameter, is inherited from that
 * superclass.
 */
@SuppressWarnings("all")
public abstract class AbstractEMFPatternLanguageSemanticSequencer extends XbaseSemanticSequencer {

	/**
	 * Injected grammar access for this language. Every rule and action test in sequence compares
	 * by reference with ==, so a branch matches only when the context holds the very grammar
	 * element objects this instance returns.
	 */
	@Inject
	private EMFPatternLanguageGrammarAccess grammarAccess;
	
	/**
	 * Returns right after the one sequence_ method it picks. When a case matches no rule or
	 * action, it breaks out of its switch; an unlisted classifier id falls past the switch. Both
	 * paths end at the diagnostic at the bottom.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// The package is compared by identity with each package singleton before its classifier id
		// is used. Ids from different packages therefore never collide: case 7 means a
		// JvmTypeParameter in the types package but a ReferenceType in the pattern package.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// The rule and the assigned action are read once here and reused by every branch that
		// depends on how the object is reached in the grammar. Most branches ignore them and go by
		// the classifier id alone.
		ParserRule rule = context.getParserRule();
		Action action = context.getAssignedAction();
		context.getEnabledBooleanParameters();
		// dispatch on the classifier id of the semantic object within its package
		if (epackage == TypesPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Each case casts to one fixed type. The cast is valid only because the id was read
			// from the object's own eClass within the package checked above.
			case 7:
				sequence_JvmTypeParameter(context, (JvmTypeParameter) semanticObject); 
				return; 
			case 11:
				// A JvmUpperBound has two grammar forms, and the Anded rule is tested first. A
				// bound reached through any other rule breaks to the invalid-context diagnostic
				// instead of defaulting to one of the two forms.
				if (rule == grammarAccess.getJvmUpperBoundAndedRule()) {
					sequence_JvmUpperBoundAnded(context, (JvmUpperBound) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmUpperBoundRule()) {
					sequence_JvmUpperBound(context, (JvmUpperBound) semanticObject); 
					return; 
				}
				else break;
			case 12:
				// Same two-way choice as for upper bounds: Anded rule, then plain rule. A lower
				// bound reached through any other rule is reported as an invalid context.
				if (rule == grammarAccess.getJvmLowerBoundAndedRule()) {
					sequence_JvmLowerBoundAnded(context, (JvmLowerBound) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmLowerBoundRule()) {
					sequence_JvmLowerBound(context, (JvmLowerBound) semanticObject); 
					return; 
				}
				else break;
			case 18:
				// The inner-type-reference outer action is tested before the rule list below. An
				// object created by that action therefore gets the variant method, even if one of
				// the later rules would also match.
				if (action == grammarAccess.getJvmParameterizedTypeReferenceAccess().getJvmInnerTypeReferenceOuterAction_1_4_0_0_0()) {
					sequence_JvmParameterizedTypeReference_JvmInnerTypeReference_1_4_0_0_0(context, (JvmParameterizedTypeReference) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmTypeReferenceRule()
					|| action == grammarAccess.getJvmTypeReferenceAccess().getJvmGenericArrayTypeReferenceComponentTypeAction_0_1_0_0()
					|| rule == grammarAccess.getJvmParameterizedTypeReferenceRule()
					|| rule == grammarAccess.getJvmArgumentTypeReferenceRule()) {
					// Reached from the type-reference, parameterized or argument rule, or from the
					// array component-type action. All four share one method for a plain
					// parameterized reference.
					sequence_JvmParameterizedTypeReference(context, (JvmParameterizedTypeReference) semanticObject); 
					return; 
				}
				else break;
			case 19:
				// A generic array type reference has no case-specific rule test. It is always
				// sequenced by the JvmTypeReference method, whose access also supplies the
				// component-type action tested in case 18.
				sequence_JvmTypeReference(context, (JvmGenericArrayTypeReference) semanticObject); 
				return; 
			case 20:
				sequence_JvmWildcardTypeReference(context, (JvmWildcardTypeReference) semanticObject); 
				return; 
			case 29:
				// The choice between full and plain formal parameter rests only on the rule. A
				// JvmFormalParameter reached through any other rule is reported rather than
				// written.
				if (rule == grammarAccess.getFullJvmFormalParameterRule()) {
					sequence_FullJvmFormalParameter(context, (JvmFormalParameter) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmFormalParameterRule()) {
					sequence_JvmFormalParameter(context, (JvmFormalParameter) semanticObject); 
					return; 
				}
				else break;
			case 51:
				// A JvmInnerTypeReference is written by the JvmParameterizedTypeReference overload
				// for that type. This pairs with the inner-type-reference action tested in case
				// 18.
				sequence_JvmParameterizedTypeReference(context, (JvmInnerTypeReference) semanticObject); 
				return; 
			}
		else if (epackage == PatternLanguagePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// In this switch, each listed classifier maps to one method with no rule or action
			// test. So each of these pattern-language types has a single serialization path,
			// whatever the context.
			case 0:
				sequence_VQLImportSection(context, (VQLImportSection) semanticObject); 
				return; 
			case 1:
				sequence_PackageImport(context, (PackageImport) semanticObject); 
				return; 
			case 2:
				sequence_PatternImport(context, (PatternImport) semanticObject); 
				return; 
			case 3:
				sequence_EClassifierConstraint(context, (EClassifierConstraint) semanticObject); 
				return; 
			case 4:
				sequence_EnumValue(context, (EnumValue) semanticObject); 
				return; 
			case 5:
				sequence_PatternModel(context, (PatternModel) semanticObject); 
				return; 
			case 6:
				sequence_Type(context, (ClassType) semanticObject); 
				return; 
			case 7:
				sequence_RefType(context, (ReferenceType) semanticObject); 
				return; 
			case 8:
				sequence_Pattern(context, (Pattern) semanticObject); 
				return; 
			case 9:
				sequence_Annotation(context, (Annotation) semanticObject); 
				return; 
			case 10:
				sequence_AnnotationParameter(context, (AnnotationParameter) semanticObject); 
				return; 
			case 11:
				sequence_Modifiers(context, (Modifiers) semanticObject); 
				return; 
			case 14:
				sequence_VariableReference(context, (VariableReference) semanticObject); 
				return; 
			case 17:
				sequence_PatternBody(context, (PatternBody) semanticObject); 
				return; 
			case 19:
				sequence_PatternCall(context, (PatternCall) semanticObject); 
				return; 
			case 24:
				sequence_Parameter(context, (Parameter) semanticObject); 
				return; 
			case 26:
				sequence_JavaType(context, (JavaType) semanticObject); 
				return; 
			case 28:
				sequence_TypeCheckConstraint(context, (TypeCheckConstraint) semanticObject); 
				return; 
			case 29:
				sequence_PatternCompositionConstraint(context, (PatternCompositionConstraint) semanticObject); 
				return; 
			case 30:
				sequence_CompareConstraint(context, (CompareConstraint) semanticObject); 
				return; 
			case 31:
				sequence_CheckConstraint(context, (CheckConstraint) semanticObject); 
				return; 
			case 32:
				sequence_PathExpressionConstraint(context, (PathExpressionConstraint) semanticObject); 
				return; 
			case 33:
				sequence_StringValue(context, (StringValue) semanticObject); 
				return; 
			case 34:
				sequence_NumberValue(context, (NumberValue) semanticObject); 
				return; 
			case 35:
				sequence_BoolValue(context, (BoolValue) semanticObject); 
				return; 
			case 36:
				sequence_ListValue(context, (ListValue) semanticObject); 
				return; 
			case 37:
				sequence_FunctionEvaluationValue(context, (FunctionEvaluationValue) semanticObject); 
				return; 
			case 38:
				sequence_AggregatedValue(context, (AggregatedValue) semanticObject); 
				return; 
			case 41:
				sequence_JavaConstantValue(context, (JavaConstantValue) semanticObject); 
				return; 
			}
		else if (epackage == XbasePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Most Xbase objects go straight to methods inherited from the Xbase sequencer. Only
			// block expressions and closures depend on the rule or action.
			case 1:
				sequence_XIfExpression(context, (XIfExpression) semanticObject); 
				return; 
			case 2:
				sequence_XSwitchExpression(context, (XSwitchExpression) semanticObject); 
				return; 
			case 3:
				sequence_XCasePart(context, (XCasePart) semanticObject); 
				return; 
			case 4:
				// The list covers every precedence-level rule and the actions that turn an
				// expression into the operand of a binary, instanceof, cast, postfix, assignment
				// or member call. A block in any of these positions gets the ordinary block form.
				if (rule == grammarAccess.getXExpressionRule()
					|| rule == grammarAccess.getXAssignmentRule()
					|| action == grammarAccess.getXAssignmentAccess().getXBinaryOperationLeftOperandAction_1_1_0_0_0()
					|| rule == grammarAccess.getXOrExpressionRule()
					|| action == grammarAccess.getXOrExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXAndExpressionRule()
					|| action == grammarAccess.getXAndExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXEqualityExpressionRule()
					|| action == grammarAccess.getXEqualityExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXRelationalExpressionRule()
					|| action == grammarAccess.getXRelationalExpressionAccess().getXInstanceOfExpressionExpressionAction_1_0_0_0_0()
					|| action == grammarAccess.getXRelationalExpressionAccess().getXBinaryOperationLeftOperandAction_1_1_0_0_0()
					|| rule == grammarAccess.getXOtherOperatorExpressionRule()
					|| action == grammarAccess.getXOtherOperatorExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXAdditiveExpressionRule()
					|| action == grammarAccess.getXAdditiveExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXMultiplicativeExpressionRule()
					|| action == grammarAccess.getXMultiplicativeExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXUnaryOperationRule()
					|| rule == grammarAccess.getXCastedExpressionRule()
					|| action == grammarAccess.getXCastedExpressionAccess().getXCastedExpressionTargetAction_1_0_0_0()
					|| rule == grammarAccess.getXPostfixOperationRule()
					|| action == grammarAccess.getXPostfixOperationAccess().getXPostfixOperationOperandAction_1_0_0()
					|| rule == grammarAccess.getXMemberFeatureCallRule()
					|| action == grammarAccess.getXMemberFeatureCallAccess().getXAssignmentAssignableAction_1_0_0_0_0()
					|| action == grammarAccess.getXMemberFeatureCallAccess().getXMemberFeatureCallMemberCallTargetAction_1_1_0_0_0()
					|| rule == grammarAccess.getXPrimaryExpressionRule()
					|| rule == grammarAccess.getXParenthesizedExpressionRule()
					|| rule == grammarAccess.getXBlockExpressionRule()
					|| rule == grammarAccess.getXExpressionOrVarDeclarationRule()) {
					sequence_XBlockExpression(context, (XBlockExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getXExpressionInClosureRule()) {
					// A block is written as XExpressionInClosure only under the closure-expression
					// rule. Because the long list above is tested first, any rule in neither test
					// breaks to the diagnostic.
					sequence_XExpressionInClosure(context, (XBlockExpression) semanticObject); 
					return; 
				}
				else break;
			case 5:
				sequence_XVariableDeclaration(context, (XVariableDeclaration) semanticObject); 
				return; 
			case 7:
				sequence_XMemberFeatureCall(context, (XMemberFeatureCall) semanticObject); 
				return; 
			case 8:
				sequence_XFeatureCall(context, (XFeatureCall) semanticObject); 
				return; 
			case 9:
				sequence_XConstructorCall(context, (XConstructorCall) semanticObject); 
				return; 
			case 10:
				sequence_XBooleanLiteral(context, (XBooleanLiteral) semanticObject); 
				return; 
			case 11:
				sequence_XNullLiteral(context, (XNullLiteral) semanticObject); 
				return; 
			case 12:
				sequence_XNumberLiteral(context, (XNumberLiteral) semanticObject); 
				return; 
			case 13:
				sequence_XStringLiteral(context, (XStringLiteral) semanticObject); 
				return; 
			case 15:
				sequence_XListLiteral(context, (XListLiteral) semanticObject); 
				return; 
			case 16:
				sequence_XSetLiteral(context, (XSetLiteral) semanticObject); 
				return; 
			case 17:
				if (rule == grammarAccess.getXExpressionRule()
					|| rule == grammarAccess.getXAssignmentRule()
					|| action == grammarAccess.getXAssignmentAccess().getXBinaryOperationLeftOperandAction_1_1_0_0_0()
					|| rule == grammarAccess.getXOrExpressionRule()
					|| action == grammarAccess.getXOrExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXAndExpressionRule()
					|| action == grammarAccess.getXAndExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXEqualityExpressionRule()
					|| action == grammarAccess.getXEqualityExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXRelationalExpressionRule()
					|| action == grammarAccess.getXRelationalExpressionAccess().getXInstanceOfExpressionExpressionAction_1_0_0_0_0()
					|| action == grammarAccess.getXRelationalExpressionAccess().getXBinaryOperationLeftOperandAction_1_1_0_0_0()
					|| rule == grammarAccess.getXOtherOperatorExpressionRule()
					|| action == grammarAccess.getXOtherOperatorExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXAdditiveExpressionRule()
					|| action == grammarAccess.getXAdditiveExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXMultiplicativeExpressionRule()
					|| action == grammarAccess.getXMultiplicativeExpressionAccess().getXBinaryOperationLeftOperandAction_1_0_0_0()
					|| rule == grammarAccess.getXUnaryOperationRule()
					|| rule == grammarAccess.getXCastedExpressionRule()
					|| action == grammarAccess.getXCastedExpressionAccess().getXCastedExpressionTargetAction_1_0_0_0()
					|| rule == grammarAccess.getXPostfixOperationRule()
					|| action == grammarAccess.getXPostfixOperationAccess().getXPostfixOperationOperandAction_1_0_0()
					|| rule == grammarAccess.getXMemberFeatureCallRule()
					|| action == grammarAccess.getXMemberFeatureCallAccess().getXAssignmentAssignableAction_1_0_0_0_0()
					|| action == grammarAccess.getXMemberFeatureCallAccess().getXMemberFeatureCallMemberCallTargetAction_1_1_0_0_0()
					|| rule == grammarAccess.getXPrimaryExpressionRule()
					|| rule == grammarAccess.getXLiteralRule()
					|| rule == grammarAccess.getXClosureRule()
					|| rule == grammarAccess.getXParenthesizedExpressionRule()
					|| rule == grammarAccess.getXExpressionOrVarDeclarationRule()) {
					// A closure reached through an ordinary expression rule, the literal rule or
					// the closure rule uses the full XClosure form. The operand actions listed are
					// the same as for blocks.
					sequence_XClosure(context, (XClosure) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getXShortClosureRule()) {
					// The short-closure form is chosen only when the rule is exactly XShortClosure
					// and none of the rules or actions above matched.
					sequence_XShortClosure(context, (XClosure) semanticObject); 
					return; 
				}
				else break;
			case 18:
				sequence_XCastedExpression(context, (XCastedExpression) semanticObject); 
				return; 
			case 19:
				// Every binary operator level builds the same XBinaryOperation type. One combined
				// method therefore covers all eight levels named in it, from assignment down to
				// multiplicative.
				sequence_XAdditiveExpression_XAndExpression_XAssignment_XEqualityExpression_XMultiplicativeExpression_XOrExpression_XOtherOperatorExpression_XRelationalExpression(context, (XBinaryOperation) semanticObject); 
				return; 
			case 20:
				sequence_XUnaryOperation(context, (XUnaryOperation) semanticObject); 
				return; 
			case 21:
				sequence_XPostfixOperation(context, (XPostfixOperation) semanticObject); 
				return; 
			case 22:
				sequence_XForLoopExpression(context, (XForLoopExpression) semanticObject); 
				return; 
			case 23:
				sequence_XBasicForLoopExpression(context, (XBasicForLoopExpression) semanticObject); 
				return; 
			case 25:
				sequence_XDoWhileExpression(context, (XDoWhileExpression) semanticObject); 
				return; 
			case 26:
				sequence_XWhileExpression(context, (XWhileExpression) semanticObject); 
				return; 
			case 27:
				sequence_XTypeLiteral(context, (XTypeLiteral) semanticObject); 
				return; 
			case 28:
				// An instanceof expression has no method of its own here. It is sequenced by the
				// relational-expression method, which matches the instanceof action tested in the
				// rule lists above.
				sequence_XRelationalExpression(context, (XInstanceOfExpression) semanticObject); 
				return; 
			case 29:
				sequence_XThrowExpression(context, (XThrowExpression) semanticObject); 
				return; 
			case 30:
				sequence_XTryCatchFinallyExpression(context, (XTryCatchFinallyExpression) semanticObject); 
				return; 
			case 31:
				sequence_XCatchClause(context, (XCatchClause) semanticObject); 
				return; 
			case 32:
				// An assignment can come from the assignment rule or from the member-call
				// assignable action. A single combined method handles both origins.
				sequence_XAssignment_XMemberFeatureCall(context, (XAssignment) semanticObject); 
				return; 
			case 33:
				sequence_XReturnExpression(context, (XReturnExpression) semanticObject); 
				return; 
			case 34:
				sequence_XSynchronizedExpression(context, (XSynchronizedExpression) semanticObject); 
				return; 
			}
		else if (epackage == XtypePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Only function type references, import sections and import declarations are handled
			// for Xtype. Any other Xtype classifier id reaches the diagnostic below.
			case 0:
				sequence_XFunctionTypeRef(context, (XFunctionTypeRef) semanticObject); 
				return; 
			case 2:
				sequence_XImportSection(context, (XImportSection) semanticObject); 
				return; 
			case 3:
				sequence_XImportDeclaration(context, (XImportDeclaration) semanticObject); 
				return; 
			}
		// Reached only when no branch returned: an unknown package, an unlisted classifier id, or
		// a known type under an untested rule or action. With no error acceptor set, nothing is
		// reported and the object is left without a sequence.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Forwards to the inherited generic sequencer, which works out the element order from the
	 * context itself. No transience check is made here for the aggregated value.
	 */
	protected void sequence_AggregatedValue(ISerializationContext context, AggregatedValue semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Name and value are both required. A feature marked transient is reported as missing, but the
	 * method does not return, so the feeder is still given both values.
	 */
	protected void sequence_AnnotationParameter(ISerializationContext context, AnnotationParameter semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.ANNOTATION_PARAMETER__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.ANNOTATION_PARAMETER__NAME));
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.ANNOTATION_PARAMETER__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.ANNOTATION_PARAMETER__VALUE));
		}
		// The feeder takes values in grammar order: the name through the ID terminal, then the
		// value through the value-reference rule. Calling finish completes the sequence; without
		// it, the fed values are not passed on.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getAnnotationParameterAccess().getNameIDTerminalRuleCall_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getAnnotationParameterAccess().getValueAnnotationValueReferenceParserRuleCall_2_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	/**
	 * Annotations use the generic sequencer, so any checks on their name or parameter list happen
	 * there and not here.
	 */
	protected void sequence_Annotation(ISerializationContext context, Annotation semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * The single value feature is checked for transience first. It is then fed through the
	 * XBooleanLiteral rule call, so the nested literal object is written by that rule.
	 */
	protected void sequence_BoolValue(ISerializationContext context, BoolValue semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.BOOL_VALUE__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.BOOL_VALUE__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBoolValueAccess().getValueXBooleanLiteralParserRuleCall_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	/**
	 * Constraint:
	 *     expression=XExpression
	 */
	protected void sequence_CheckConstraint(ISerializationContext context, CheckConstraint semanticObject) {
		// Only the expression feature is checked. If it is transient, the missing-value diagnostic
		// is raised and the expression is still passed to the feeder.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.CHECK_CONSTRAINT__EXPRESSION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.CHECK_CONSTRAINT__EXPRESSION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getCheckConstraintAccess().getExpressionXExpressionParserRuleCall_2_0(), semanticObject.getExpression());
		feeder.finish();
	}
	
	/**
	 * Constraint:
	 *     (leftOperand=ValueReference feature=CompareFeature rightOperand=ValueReference)
	 */
	protected void sequence_CompareConstraint(ISerializationContext context, CompareConstraint semanticObject) {
		// The three required features are checked one after another, so an object with two
		// transient features produces two separate diagnostics.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.COMPARE_CONSTRAINT__LEFT_OPERAND) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.COMPARE_CONSTRAINT__LEFT_OPERAND));
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.COMPARE_CONSTRAINT__FEATURE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.COMPARE_CONSTRAINT__FEATURE));
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.COMPARE_CONSTRAINT__RIGHT_OPERAND) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.COMPARE_CONSTRAINT__RIGHT_OPERAND));
		}
		// Values are fed in grammar order: left operand, then the comparison enum literal, then
		// right operand, matching the element suffixes 0_0, 1_0 and 2_0. Swapping two accept calls
		// would break the match with the grammar order.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getCompareConstraintAccess().getLeftOperandValueReferenceParserRuleCall_0_0(), semanticObject.getLeftOperand());
		feeder.accept(grammarAccess.getCompareConstraintAccess().getFeatureCompareFeatureEnumRuleCall_1_0(), semanticObject.getFeature());
		feeder.accept(grammarAccess.getCompareConstraintAccess().getRightOperandValueReferenceParserRuleCall_2_0(), semanticObject.getRightOperand());
		feeder.finish();
	}
	
	/**
	 * EClassifierConstraint checks the UNARY_TYPE_CONSTRAINT type and var features, the same two
	 * literals TypeCheckConstraint checks below.
	 */
	protected void sequence_EClassifierConstraint(ISerializationContext context, EClassifierConstraint semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__TYPE));
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__VAR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__VAR));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Here the type goes through the Type rule; the TypeCheckConstraint method feeds the same
		// feature through the JavaType rule instead.
		feeder.accept(grammarAccess.getEClassifierConstraintAccess().getTypeTypeParserRuleCall_0_0(), semanticObject.getType());
		feeder.accept(grammarAccess.getEClassifierConstraintAccess().getVarVariableReferenceParserRuleCall_2_0(), semanticObject.getVar());
		feeder.finish();
	}
	
	/**
	 * Enum values use the generic sequencer with no per-feature check.
	 */
	protected void sequence_EnumValue(ISerializationContext context, EnumValue semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Function evaluation values are also left to the generic sequencer.
	 */
	protected void sequence_FunctionEvaluationValue(ISerializationContext context, FunctionEvaluationValue semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Class and field are both checked before feeding. Either one being transient adds its own
	 * missing-value diagnostic.
	 */
	protected void sequence_JavaConstantValue(ISerializationContext context, JavaConstantValue semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.JAVA_CONSTANT_VALUE__CLASS_REF) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.JAVA_CONSTANT_VALUE__CLASS_REF));
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.JAVA_CONSTANT_VALUE__FIELD_REF) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.JAVA_CONSTANT_VALUE__FIELD_REF));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Both cross-references are read with eGet and resolve set to false, which returns the
		// stored reference without resolving a proxy. The class is then written through the
		// qualified-name rule, and the field through an ID terminal.
		feeder.accept(grammarAccess.getJavaConstantValueAccess().getClassRefJvmDeclaredTypeQualifiedNameParserRuleCall_1_0_1(), semanticObject.eGet(PatternLanguagePackage.Literals.JAVA_CONSTANT_VALUE__CLASS_REF, false));
		feeder.accept(grammarAccess.getJavaConstantValueAccess().getFieldRefJvmFieldIDTerminalRuleCall_3_0_1(), semanticObject.eGet(PatternLanguagePackage.Literals.JAVA_CONSTANT_VALUE__FIELD_REF, false));
		feeder.finish();
	}
	
	/**
	 * Only the class reference is required here. As with Java constants, it is read unresolved and
	 * written through the qualified-name rule call.
	 */
	protected void sequence_JavaType(ISerializationContext context, JavaType semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.JAVA_TYPE__CLASS_REF) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.JAVA_TYPE__CLASS_REF));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getJavaTypeAccess().getClassRefJvmDeclaredTypeQualifiedNameParserRuleCall_2_0_1(), semanticObject.eGet(PatternLanguagePackage.Literals.JAVA_TYPE__CLASS_REF, false));
		feeder.finish();
	}
	
	/**
	 * List values go to the generic sequencer, which handles their element collection.
	 */
	protected void sequence_ListValue(ISerializationContext context, ListValue semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Modifiers use the generic sequencer with no transience checks.
	 */
	protected void sequence_Modifiers(ISerializationContext context, Modifiers semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Number values are sequenced generically, unlike XNumberLiteral below, which uses a feeder.
	 */
	protected void sequence_NumberValue(ISerializationContext context, NumberValue semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Package imports use the generic sequencer; pattern imports use a feeder below.
	 */
	protected void sequence_PackageImport(ISerializationContext context, PackageImport semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Parameters are sequenced generically.
	 */
	protected void sequence_Parameter(ISerializationContext context, Parameter semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Path expression constraints are sequenced generically, with no per-feature diagnostic.
	 */
	protected void sequence_PathExpressionConstraint(ISerializationContext context, PathExpressionConstraint semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Pattern bodies use the generic sequencer.
	 */
	protected void sequence_PatternBody(ISerializationContext context, PatternBody semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Pattern calls use the generic sequencer.
	 */
	protected void sequence_PatternCall(ISerializationContext context, PatternCall semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Pattern composition constraints use the generic sequencer.
	 */
	protected void sequence_PatternCompositionConstraint(ISerializationContext context, PatternCompositionConstraint semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * The imported pattern is a required cross-reference. It is read with eGet and resolve false,
	 * and written through the qualified-name rule call.
	 */
	protected void sequence_PatternImport(ISerializationContext context, PatternImport semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.PATTERN_IMPORT__PATTERN) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.PATTERN_IMPORT__PATTERN));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getPatternImportAccess().getPatternPatternQualifiedNameParserRuleCall_2_0_1(), semanticObject.eGet(PatternLanguagePackage.Literals.PATTERN_IMPORT__PATTERN, false));
		feeder.finish();
	}
	
	/**
	 * The pattern model is sequenced generically.
	 */
	protected void sequence_PatternModel(ISerializationContext context, PatternModel semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Patterns are sequenced generically.
	 */
	protected void sequence_Pattern(ISerializationContext context, Pattern semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * The referenced structural feature is read unresolved, like the other cross-references. It is
	 * written through an ID terminal, so only its simple name appears.
	 */
	protected void sequence_RefType(ISerializationContext context, ReferenceType semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.REFERENCE_TYPE__REFNAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.REFERENCE_TYPE__REFNAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getRefTypeAccess().getRefnameEStructuralFeatureIDTerminalRuleCall_1_0_1(), semanticObject.eGet(PatternLanguagePackage.Literals.REFERENCE_TYPE__REFNAME, false));
		feeder.finish();
	}
	
	/**
	 * Constraint:
	 *     value=STRING
	 */
	protected void sequence_StringValue(ISerializationContext context, StringValue semanticObject) {
		// The value is an attribute, so the typed getter is used, not an unresolved eGet. It is
		// fed through the STRING terminal call at grammar position 1.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.STRING_VALUE__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.STRING_VALUE__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getStringValueAccess().getValueSTRINGTerminalRuleCall_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	/**
	 * The same checks on the shared unary-type features as EClassifierConstraint. The type is
	 * written through the JavaType rule, and the var through the variable-reference rule.
	 */
	protected void sequence_TypeCheckConstraint(ISerializationContext context, TypeCheckConstraint semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__TYPE));
			if (transientValues.isValueTransient(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__VAR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, PatternLanguagePackage.Literals.UNARY_TYPE_CONSTRAINT__VAR));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeCheckConstraintAccess().getTypeJavaTypeParserRuleCall_0_0(), semanticObject.getType());
		feeder.accept(grammarAccess.getTypeCheckConstraintAccess().getVarVariableReferenceParserRuleCall_2_0(), semanticObject.getVar());
		feeder.finish();
	}
	
	/**
	 * Class types are sequenced generically.
	 */
	protected void sequence_Type(ISerializationContext context, ClassType semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * The import section is sequenced generically.
	 */
	protected void sequence_VQLImportSection(ISerializationContext context, VQLImportSection semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Variable references are sequenced generically.
	 */
	protected void sequence_VariableReference(ISerializationContext context, VariableReference semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Overrides the inherited Xbase method so that boolean literals go through the generic
	 * sequencer instead.
	 */
	@Override
	protected void sequence_XBooleanLiteral(ISerializationContext context, XBooleanLiteral semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Overrides the inherited Xbase method so that import declarations go through the generic
	 * sequencer instead.
	 */
	@Override
	protected void sequence_XImportDeclaration(ISerializationContext context, XImportDeclaration semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Constraint:
	 *     value=Number
	 */
	@Override
	protected void sequence_XNumberLiteral(ISerializationContext context, XNumberLiteral semanticObject) {
		// Overrides the inherited Xbase method so that the value is fed through the Number rule
		// call taken from this language's grammar access. It keeps the same transience check on
		// the single value feature.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, XbasePackage.Literals.XNUMBER_LITERAL__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, XbasePackage.Literals.XNUMBER_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getXNumberLiteralAccess().getValueNumberParserRuleCall_1_0(), semanticObject.getValue());
		feeder.finish();
	}
}
