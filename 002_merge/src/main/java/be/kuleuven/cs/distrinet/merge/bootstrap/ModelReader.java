/*
 * Loads the metamodel definition, then the XMI transformation rules built on it, then parses one
 * UML variant file into a Model and prints every element the model accepts for each metamodel
 * element type. Each step needs the object filled by the step before, so the parse order cannot
 * change; one XMLParser handles all three files.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap;

import com.sdmetrics.model.MetaModel;
import com.sdmetrics.model.MetaModelElement;
import com.sdmetrics.model.Model;
import com.sdmetrics.model.ModelElement;
import com.sdmetrics.model.XMIReader;
import com.sdmetrics.model.XMITransformations;
import com.sdmetrics.util.XMLParser;

public class ModelReader {
	public final static String metaModelURL 	= "./data/metrics/metamodel2.xml";
	public final static String xmiTransURL 		= "./data/metrics/xmiTrans2_0.xml";
	private static String xmiFile 		= "./data/variants/cot1oc1rt1acc1.uml";
	public static void main(String[] args){
		try{
			XMLParser parser = new XMLParser();
			//Base metamodel : transformation settings
			MetaModel metaModel = new MetaModel();
			parser.parse( metaModelURL, metaModel.getSAXParserHandler());

			XMITransformations trans = new XMITransformations(metaModel); 
			parser.parse(xmiTransURL, trans.getSAXParserHandler());
			Model model = new Model(metaModel);
			//parse model
			XMIReader xmiReader = new XMIReader( trans, model);
			parser.parse(xmiFile, xmiReader);
			
			//check model elements
			for (MetaModelElement el:metaModel){
				// Lists the model elements of type el; a type with no elements prints nothing.
				for (ModelElement element: model.getAcceptedElements(el)){
					System.out.println(element.getFullName() +" ID: " + element.toString());
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	private void test(){
		
	}
}
