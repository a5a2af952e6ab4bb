package mc;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Config {

	/**
	 * Writes the default price to the plug-in's config.yml, unless the file is there already.
	 */
	public void write() throws IOException {
		File f = new File("plugins/McDonalds/config.yml");
		if(!f.exists()){
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), "AMMOUNT: 1\n".getBytes());
		}
	}
}
