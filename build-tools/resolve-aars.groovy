// Run by gmavenplus-plugin (execute) in generate-sources. Bound variables: project, session, log.
//
// Maven cannot resolve Android libraries as ordinary <dependencies>: many POMs (material,
// play-services, ...) name their AAR dependencies without <type>aar</type>, so Maven asks for a
// .jar that does not exist. So the AAR libraries are declared in the (never activated) profile
// "aar-dependencies", and this script resolves them with Maven's own resolver (same repositories,
// mirrors, settings, local repository, <dependencyManagement>): it collects the whole graph
// together with the project's ordinary dependencies (so conflicts are mediated once), then fetches
// each node as declared and, when a ".jar" does not exist, as ".aar".
// Writes, one absolute path a line, in Maven's pre-order:
//   target/aar/aars-main.txt  AARs of compile/runtime scope
//   target/aar/aars-test.txt  AARs of test scope only (e.g. androidx.test:monitor from robolectric)
//   target/aar/jars-main.txt  plain jars reached only through AARs (not already on Maven's class path)
//   target/aar/jars-test.txt  likewise for test scope
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactRequest

def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories

def managed = (project.dependencyManagement?.dependencies ?: [])
def managedVersion = { d ->
  def m = managed.find { it.groupId == d.groupId && it.artifactId == d.artifactId }
  m?.version
}
def toAether = { d, String scope ->
  def type = d.type ?: 'jar'
  def ext = (type in ['jar', 'bundle', 'test-jar', 'ejb', 'maven-plugin']) ? 'jar' : type
  def version = d.version ?: managedVersion(d)
  if (!version) throw new IllegalStateException("no version for ${d.groupId}:${d.artifactId}")
  new Dependency(new DefaultArtifact(d.groupId, d.artifactId, d.classifier ?: '', ext, version),
      scope, d.optional as Boolean,
      (d.exclusions ?: []).collect { new Exclusion(it.groupId, it.artifactId, '*', '*') })
}

def profile = project.model.profiles.find { it.id == 'aar-dependencies' }
if (profile == null) throw new IllegalStateException("profile 'aar-dependencies' not found in pom.xml")

def roots = []
project.dependencies.each { roots << toAether(it, it.scope ?: 'compile') }
profile.dependencies.each { roots << toAether(it, it.scope ?: 'compile') }
// a managed version must apply whether a POM names the library as jar or as aar
def managedDeps = managed.collectMany { m ->
  def d = toAether(m, m.scope ?: null)
  def a = d.artifact
  def other = a.extension == 'aar' ? 'jar' : (a.extension == 'jar' ? 'aar' : null)
  other ? [d, d.setArtifact(new DefaultArtifact(a.groupId, a.artifactId, a.classifier, other, a.version))] : [d]
}

// Android libraries expect Gradle's rule "the highest requested version wins", not Maven's
// "nearest wins" (which would e.g. pick lifecycle-common 2.0.0 via material's POM over the 2.3.1
// that lifecycle-runtime 2.3.1 needs; it also fails on androidx's strict [x,x] ranges between
// sibling artifacts). So: collect the unmediated graph, pin every library to the highest version
// seen in it (versions from <dependencyManagement> stay as they are), repeat until stable.
def userManaged = managedDeps.collect { "${it.artifact.groupId}:${it.artifact.artifactId}".toString() } as Set
def rawSession = new org.eclipse.aether.DefaultRepositorySystemSession(rs)
rawSession.setDependencyGraphTransformer(null)
def pins = [:]   // "g:a" -> version
def pinDeps = {
  pins.collectMany { ga, v ->
    def (g, a) = ga.split(':')
    ['jar', 'aar'].collect { new Dependency(new DefaultArtifact(g, a, '', it, v), null) }
  }
}
for (int round = 1; ; round++) {
  def raw = system.collectDependencies(rawSession, new CollectRequest(roots, managedDeps + pinDeps(), repos)).root
  def highest = [:]
  def seenNodes = Collections.newSetFromMap(new IdentityHashMap())
  def walk
  walk = { DependencyNode n ->
    if (!seenNodes.add(n)) return
    def a = n.artifact
    if (a != null && n.dependency != null) {
      def ga = "${a.groupId}:${a.artifactId}".toString()
      if (!userManaged.contains(ga)) {
        def v = a.baseVersion
        if (!highest[ga] || new org.apache.maven.artifact.versioning.ComparableVersion(v) >
            new org.apache.maven.artifact.versioning.ComparableVersion(highest[ga])) highest[ga] = v
      }
    }
    n.children.each { walk(it) }
  }
  walk(raw)
  if (highest == pins) break
  if (round > 8) throw new IllegalStateException("resolve-aars: versions do not settle")
  pins = highest
}

def collect = new CollectRequest(roots, managedDeps + pinDeps(), repos)
def root = system.collectDependencies(rs, collect).root

// what Maven already put on the class path (the project's ordinary dependencies)
def onMavenPath = project.artifacts.collect { "${it.groupId}:${it.artifactId}".toString() } as Set

def resolveFile = { a ->
  def tries = [a]
  if (a.extension == 'jar') tries << new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'aar', a.version)
  else if (a.extension == 'aar') tries << new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version)
  def last = null
  for (t in tries) {
    try { return system.resolveArtifact(rs, new ArtifactRequest(t, repos, null)).artifact }
    catch (org.eclipse.aether.resolution.ArtifactResolutionException e) { last = e }
  }
  throw last
}

def out = [aarsMain: [], aarsTest: [], jarsMain: [], jarsTest: []]
def seen = [] as Set
def visit
visit = { DependencyNode n ->
  def dep = n.dependency
  if (dep != null) {
    def a = dep.artifact
    def key = "${a.groupId}:${a.artifactId}".toString()
    def scope = dep.scope
    if (!(scope in ['provided', 'system']) && seen.add(key)) {
      def r = resolveFile(a)
      def test = (scope == 'test')
      if (r.extension == 'aar') {
        (test ? out.aarsTest : out.aarsMain) << r.file.absolutePath
      } else if (onMavenPath.contains(key)) {
        def mv = project.artifacts.find { "${it.groupId}:${it.artifactId}" == key }
        if (mv.baseVersion != a.baseVersion)
          log.warn("resolve-aars: ${key}: Maven's class path has ${mv.baseVersion}, the Android libraries want ${a.baseVersion}; pin it in <dependencyManagement>")
      } else {
        (test ? out.jarsTest : out.jarsMain) << r.file.absolutePath
      }
    }
  }
  n.children.each { visit(it) }
}
visit(root)

def dir = new File(project.build.directory, 'aar')
dir.mkdirs()
def write = { name, list ->
  def f = new File(dir, name)
  def text = list.join('\n') + (list ? '\n' : '')
  if (!f.exists() || f.text != text) f.text = text   // keep mtime when unchanged
}
write('aars-main.txt', out.aarsMain)
write('aars-test.txt', out.aarsTest)
write('jars-main.txt', out.jarsMain)
write('jars-test.txt', out.jarsTest)
log.info("resolve-aars: ${out.aarsMain.size()} main AARs, ${out.aarsTest.size()} test AARs, " +
    "${out.jarsMain.size()} + ${out.jarsTest.size()} extra jars")
