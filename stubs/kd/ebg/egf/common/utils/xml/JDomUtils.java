// Stand-in for the platform's XML helper, handing on to jdom2.
package kd.ebg.egf.common.utils.xml;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.LineSeparator;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {
    public static Element createRoot(String name) {
        return new Element(name);
    }

    public static Element addChild(Element parent, String name) {
        return addChild(parent, new Element(name));
    }

    public static Element addChild(Element parent, String name, String text) {
        return addChild(parent, name).setText(text);
    }

    public static Element addChild(Element parent, Element child) {
        parent.addContent(child);
        return child;
    }

    public static Element getChildElement(Element parent, String name) {
        return parent.getChild(name);
    }

    public static String element2StringPlain(Element root, String charsetName) {
        Format format = Format.getRawFormat().setEncoding(charsetName).setLineSeparator(LineSeparator.NONE);
        return new XMLOutputter(format).outputString(new Document(root.clone()));
    }
}
