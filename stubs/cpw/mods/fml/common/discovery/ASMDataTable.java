// Stand-in for FML: the annotations found on the class path, read with ASM without loading the classes.
package cpw.mods.fml.common.discovery;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

public class ASMDataTable {
	private final SetMultimap<String, ASMData> globalAnnotationData = HashMultimap.create();

	public static final class ASMData {
		private final ModCandidate candidate;
		private final String className;
		private final String objectName;
		private final Map<String, Object> annotationInfo;

		/**
		 * The annotation name is ignored here, unlike FML's ASMData, which stores it and returns
		 * it from getAnnotationName.
		 */
		public ASMData(ModCandidate candidate, String annotationName, String className, String objectName, Map<String, Object> info) {
			this.candidate = candidate;
			this.className = className;
			this.objectName = objectName;
			this.annotationInfo = info == null ? new HashMap<>() : info;
		}

		public ModCandidate getCandidate() {
			return candidate;
		}

		public String getClassName() {
			return className;
		}

		public String getObjectName() {
			return objectName;
		}

		public Map<String, Object> getAnnotationInfo() {
			return annotationInfo;
		}
	}

	public void addASMData(ModCandidate candidate, String annotation, String className, String objectName, Map<String, Object> annotationInfo) {
		globalAnnotationData.put(annotation, new ASMData(candidate, annotation, className, objectName, annotationInfo));
	}

	public Set<ASMData> getAll(String annotation) {
		return new LinkedHashSet<>(globalAnnotationData.get(annotation));
	}
}
