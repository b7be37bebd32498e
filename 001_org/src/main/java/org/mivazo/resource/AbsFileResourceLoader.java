package org.mivazo.resource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.loader.FileResourceLoader;

/**
 * 可绝对路径访问的文件加载器, 作为原有文件加载器的补充: 原有加载器找不到资源时, 按给定路径直接读取文件.<br>
 * 需要在velocity.properties中配置:<br>
 * resource.loader = abs<br>
 * abs.resource.loader.class =
 * org.mivazo.resource.AbsFileResourceLoader<br>
 * abs.resource.loader.description = Absolute File Resource Loader<br>
 * abs.resource.loader.path = <br>
 */
public class AbsFileResourceLoader extends FileResourceLoader {

	/**
	 * Looks the resource up with the base file loader first; if that fails, the
	 * name is used as a file path.
	 * 
	 * @param name
	 *            Name of the resource or path of the file.
	 * @return InputStream of the file located, or null if the file cannot be read.
	 */
	@Override
	public synchronized InputStream getResourceStream(String name) throws ResourceNotFoundException {
		try {
			return super.getResourceStream(name);
		} catch (ResourceNotFoundException e) {
		}

		try {
			File f = new File(name);
			return f.canRead() ? new BufferedInputStream(new FileInputStream(f.getAbsolutePath())) : null;
		} catch (FileNotFoundException e) {
			throw new ResourceNotFoundException("AbsFileResourceLoader Error: cannot find resource " + name);
		}
	}

	@Override
	public void init(ExtendedProperties configuration) {
		rsvc.info("AbsFileResourceLoader : initialization starting.");
		super.init(configuration);
	}
}
