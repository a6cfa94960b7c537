package rock.paper.scissors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The chunk sets of a resource table, kept by resource id.
 */
public final class ResourceTable {
	private final HashMap<Long, List<ResourceChunkSet>> chunkSets = new HashMap<>();

	public void addChunkSet(long id, ResourceChunkSet chunkSet) {
		this.chunkSets.computeIfAbsent(id, key -> new ArrayList<>()).add(chunkSet);
	}

	public List<ResourceChunkSet> getChunkSets(long id) {
		return this.chunkSets.getOrDefault(id, Collections.emptyList());
	}
}
