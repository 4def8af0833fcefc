// Plain stand-in for Compose's Composer interface.
package unnamed

interface mh1
