/*
 * Memberless class usable wherever an IAmbitusData, and so an IShouYeData, is expected.
 */
package cn.renberel.app.databkbk.bean.AmbitusBean;

public class AmbitusItem implements IAmbitusData {
}
