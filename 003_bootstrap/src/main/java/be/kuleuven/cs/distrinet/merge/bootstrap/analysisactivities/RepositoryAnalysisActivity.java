/*
 * Marks each variant as present or absent in a product repository. The repository is read once,
 * when the object is constructed, from a plain text file holding one entry per line. A variant is
 * present when some line equals its description configuration property exactly; the inventory
 * generator sets that property to the variant name.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.InRepositoryVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RepositoryAnalysisActivity extends ModelAnalysisActivity{

	
	/**
	 * Only initRepo fills this list. A missing products file leaves it empty, so every variant
	 * then reports false.
	 */
	private ArrayList<String> repository = new ArrayList<String>();
	public static final String productsFile = "./data/productInventory/products";
	
	public RepositoryAnalysisActivity(){
		this.initRepo();
	}

	
	@Override
	public List<VariantProperty> getProperties(Variant variant, VariantInventory vi) {
		List<VariantProperty> result = new ArrayList<VariantProperty>();
		
		// readLine strips line endings but no other whitespace, so a line must match the
		// description character for character.
		boolean present = repository.contains(variant.getConfigProperty("description").getValue()); 		

		result.add(new InRepositoryVariantProperty(present));
		
		return result;
	}
	
	private void initRepo(){
		File file = new File(productsFile);
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String aLine;
			while((aLine = br.readLine()) != null){
				repository.add(aLine);
			}
		} catch (FileNotFoundException e) {
			// no repository file: the repository stays empty
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
